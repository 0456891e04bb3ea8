/*
 * Task record where only number is var, so it can change after construction.
 */
package com.syberix.drug.bean

data class DataDayTask(
    val id: Int,
    val name: String,
    val count: Int,
    val intor: String,
    var number: Int
)
