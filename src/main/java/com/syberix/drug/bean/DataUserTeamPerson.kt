/*
 * Immutable data holder for one team member's profile and sales figures.
 */
package com.syberix.drug.bean

/**
 * All sales and count fields are strings, so they must be parsed before any arithmetic.
 */
data class DataUserTeamPerson(
    val id: Long,
    val account: String,
    val p_account: String,
    val avatar: String,
    val tiers: Int,
    val level: DataNormal,
    val medals: DataNormal,
    val created_at: String,
    val spending: String,
    val day_sales: String,
    val month_sales: String,
    val total_sales: String,
    val save_count: String,
    val week_sales: String
)
