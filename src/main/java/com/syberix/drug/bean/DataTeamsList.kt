/*
 * Team listing entry in which join_mode, role and join_state all use JoinMode; only join_state is
 * mutable, and it may be null.
 */
package com.syberix.drug.bean

data class DataTeamsList(
    val team_id: String,
    val name: String,
    val intro: String,
    val icon: String,
    val member_count: Int,
    val join_mode: JoinMode,
    val role: JoinMode,
    var join_state: JoinMode?

)
