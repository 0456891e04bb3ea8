/*
 * Only name and id are required; trademark, picture and price default to null.
 */
package com.syberix.drug.bean

data class DataFiltration constructor(
    val name: String,
    val id: Long,
    val trademark: String? = null,
    val picture: String? = null,
    val price: String? = null

)
