/*
 * Immutable team entry with an is_join flag, an integer level_id and a medal count.
 */
package com.syberix.drug.bean

data class DataTeamLevelAddList(
    val team_id: String,
    val name: String,
    val is_join: Boolean,
    val level_id: Int,
    val medals: Int
)
