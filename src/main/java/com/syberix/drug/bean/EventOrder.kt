/*
 * Pairs an order id with a type string, which defaults to "unDel" when it is left out.
 */
package com.syberix.drug.bean

data class EventOrder(
    val id: Long,
    val type: String = "unDel"
)
