/*
 * Pairs a display title with its string value, both read-only.
 */
package com.syberix.drug.bean

data class DataOrderInfo(
    val title:String,
    val value:String
)
