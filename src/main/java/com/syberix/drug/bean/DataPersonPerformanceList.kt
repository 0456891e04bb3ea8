package com.syberix.drug.bean

/**
 * Every field is text; parse sales before summing or comparing it.
 */
data class DataPersonPerformanceList(
    val date: String,//到账时间	date
    val year: String,//  累计销售额	year
    val sales: String

)
