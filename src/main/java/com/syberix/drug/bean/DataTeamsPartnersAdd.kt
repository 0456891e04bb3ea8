/*
 * Immutable pairing of a team id with an is_join flag and a JoinMode value.
 */
package com.syberix.drug.bean

data class DataTeamsPartnersAdd(
    val team_id: String,
    val is_join: Boolean,
    val join_mode: JoinMode
)
