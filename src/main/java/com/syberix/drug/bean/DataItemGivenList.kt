/*
 * One record linking a receiving account to an order_form_id (a Long) with goods name, SKU name,
 * picture and creation time.
 */
package com.syberix.drug.bean

data class DataItemGivenList(
        val id: Int,
        val receive_account: String,
        val order_form_id : Long,
        val goods_name : String,
        val picture : String,
        val goods_sku_name : String,
        val created_at : String
)
