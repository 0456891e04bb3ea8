/*
 * Immutable holder of one's own team sales statistics, with every figure, including the save
 * count, kept as a string.
 */
package com.syberix.drug.bean

data class DataUserTeamSelfStat(
    val spending: String,
    // 今日销售额
    val day_sales: String,
    // 本月销售额
    val month_sales: String,
    // 本周销售额
    val week_sales: String,
    // 累计销售额
    val total_sales: String,
    // 储量
    val save_count: String
)
