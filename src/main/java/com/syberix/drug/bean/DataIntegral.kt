/*
 * Immutable item record with a type code, id, name, picture, and regular and vip prices kept as
 * strings.
 */
package com.syberix.drug.bean

data class DataIntegral(
        val type: Int,
        val id: Long,
        val name: String,
        val price: String,
        val picture: String,
        val vip_price: String
       )
