package com.syberix.drug.bean

import java.util.ArrayList

/**
 * 累计销售总额	total_sales
 * 累计销售额	year
 * 到账时间	date
 * 储水量	save_count
 */
data class DataPersonPerformance(
    val total_sales: String,  //累计销售额	total_sales
    val save_count: String,//  储水量	save_count
    val data: ArrayList<DataPersonPerformanceList>,
)
