/*
 * Carries one order's full record, including identifiers, shipping and payment fields, string
 * timestamps and its item lines.
 */
package com.syberix.drug.bean

import java.util.ArrayList

/**
 * All properties are val, but details is an ArrayList, so its items can still change.
 */
data class DataOrderDetails(
    val id:Long,
    val status:Int,
    val order_number:String,
    val waybill_number:String,
    val mailing_at:String,
    val price:String,
    val paying_mode:String,
    val name:String,
    val subsidy:Double,
    val phone:String,
    val address:String,
    val paying_at:String,
    val receiving_at:String,
    val cancel_at:String,
    val created_at:String,
    val details:ArrayList<DataOrderItem>

)
