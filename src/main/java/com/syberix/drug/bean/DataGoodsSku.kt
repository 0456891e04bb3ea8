/*
 * Describes one purchasable variant with stock, prices and membership purchase limits.
 */
package com.syberix.drug.bean

/**
 * Only the remaining allowed purchase quantity may be null.
 */
data class DataGoodsSku(
    val id: Long,
    val name: String,
    val picture: ArrayList<String>,
    val stock: Int,
    val sales: Int,
    val price: String,
    val vip_price: String,// 商品会员价格
    val level_valid: Int,// 会员等级对应的商品是否可购买，0=不可，1=可
    val limit_quantity: Int,// 限购数量
    val allowed_purchase_quantity: Int?// 限购时,还可买数量
)
