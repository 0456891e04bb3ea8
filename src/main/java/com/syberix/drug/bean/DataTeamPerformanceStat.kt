/*
 * Five team sales and dividend figures, all stored as strings rather than numbers.
 */
package com.syberix.drug.bean

data class DataTeamPerformanceStat(
    val month_sales: String,
    val month_dividends: String,
    val total_sales: String,
    val total_dividends: String,
    val replenish_sales: String
)
