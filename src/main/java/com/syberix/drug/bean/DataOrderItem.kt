/*
 * Describes one goods line of an order: names, SKU id, string prices, quantity and picture.
 */
package com.syberix.drug.bean

/**
 * allowed_purchase_quantity is the only nullable property.
 */
data class DataOrderItem (
    val goods_name:String,
    val goods_sku_name:String,
    val goods_sku_id:Long,
    val price:String,
    val vip_price:String,
    val quantity:Int,
    val allowed_purchase_quantity:Int?,
    val is_subsidy:Int,
    val picture:String
)
