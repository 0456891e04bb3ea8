/*
 * Quantity is held as a String, not a number, alongside its date string.
 */
package com.syberix.drug.bean

data class DataGinsengWineList(
    val quantity: String,//数量
    val created_at: String//兑换日期
)
