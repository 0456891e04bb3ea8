/*
 * Immutable payment option record; data class equality compares all four fields.
 */
package com.syberix.drug.bean

data class DataChoosePay(
    val id: Int,
    val value: String,
    val max_amount: Double,//最有一次性支付金额
    val min_amount:Double//最小单次允许支付金额
)
