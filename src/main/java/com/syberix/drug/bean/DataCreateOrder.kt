package com.syberix.drug.bean

/**
 * Order line; shopping_cart_id defaults to null when no cart item applies.
 */
data class DataCreateOrder(
    val id: Long,//项目id
    val quantity: Int,//数量
    val shopping_cart_id: Long? =null//购物车项id	[可选]
)
