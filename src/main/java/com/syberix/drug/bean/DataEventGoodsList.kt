/*
 * Immutable id, name and stock record; equality and copy cover all three.
 */
package com.syberix.drug.bean

data class DataEventGoodsList(
    val id: Int,
    val name: String,
    val stock: Int
)
