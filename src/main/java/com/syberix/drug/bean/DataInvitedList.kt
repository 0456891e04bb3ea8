/*
 * One user row: children_count is a String, and level and medals both use the Level type.
 */
package com.syberix.drug.bean

data class DataInvitedList(
        val id: Int,
        val children_count: String,
        val account: String,
        val created_at: String,
        val level: Level,
        val medals: Level
)
