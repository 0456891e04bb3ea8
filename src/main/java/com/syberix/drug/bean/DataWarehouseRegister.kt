/*
 * Holds one purchased goods record: its SKU, order number, picture, creation and payment times,
 * buyback flag, status and price, and a minimum and maximum quantity.
 */
package com.syberix.drug.bean

/**
 * isSelected is the only var and has a default, so it can be left out and toggled later while
 * every other field stays fixed.
 */
data class DataWarehouseRegister(
    var isSelected: Boolean = false,
    val id: Long,
    val goods_name: String,
    val goods_sku_name: String,
    val goods_sku_id: Long,
    val order_number: String,
    val picture: String,
    val created_at: String,
    val paying_at: String,
    val is_buyback: DataNormal,
    val buyback_status: DataNormal,
    val buyback_price: String,
    val max_quantity: Int,
    val min_quantity: Int
)
