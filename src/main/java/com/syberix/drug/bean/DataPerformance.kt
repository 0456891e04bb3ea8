/*
 * Totals are kept as strings, not numbers, and monthly entries sit in a mutable
 * java.util.ArrayList.
 */
package com.syberix.drug.bean

import java.util.ArrayList

data class DataPerformance(
    val total_sales: String, // 累计销售额
    val total_dividends: String, // 累计分红金额
    val month: ArrayList<DataMonth>
)
