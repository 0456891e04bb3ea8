package com.syberix.drug.bean

//月账单
data class DataMonth(
    val month: String,
    val total_sales: String,
    val day_between: String,
    val total_dividends: String,
    val replenish_sales: String
)
