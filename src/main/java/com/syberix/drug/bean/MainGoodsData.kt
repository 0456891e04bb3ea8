/*
 * A goods record whose price and vip_price are kept as strings, not numbers.
 */
package com.syberix.drug.bean

import androidx.annotation.Keep

@Keep
data class MainGoodsData(val id: Long, val name: String, val price: String, val picture: String, val vip_price: String)
