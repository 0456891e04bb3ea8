/*
 * Immutable buyback entry: image, goods and SKU names, plus price and time stored as strings.
 */
package com.syberix.drug.bean

data class DataRepurchaseBack(
    val id: Long,
    val picture: String,
    val goods_name: String,
    val goods_sku_name: String,
    val buyback_price: String,
    val buyback_at: String
)
