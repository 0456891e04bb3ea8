/*
 * One team entry with a numeric id, a separate string team_id, and three JoinMode fields.
 */
package com.syberix.drug.bean

data class DataMyTeamList (
    val id: Int,
    val team_id: String,
    val name: String,
    val icon: String,
    val is_verify: JoinMode,
    val role: JoinMode,
    val is_payment: JoinMode
)
