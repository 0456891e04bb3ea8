/*
 * Summarizes an order in a shorter form, reusing DataOrderItem lines.
 */
package com.syberix.drug.bean

import java.util.ArrayList

/**
 * Only status is var, so it can be reassigned in place.
 */
data class DataOrderList(
    val id:Long,
    val order_number:String,
    val price:String,
    val subsidy:Double,
    var status:Int,
    val created_at:String,
    val details:ArrayList<DataOrderItem>
)
