/*
 * Immutable pair of a code and its exchange date, both held as strings.
 */
package com.syberix.drug.bean

data class DataGiftExchangeList(
    val code: String,//兑换码
    val exchange_at: String//兑换日期

)
