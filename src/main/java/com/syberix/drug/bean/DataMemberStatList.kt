/*
 * Pairs a level_name string with an integer count in one immutable value.
 */
package com.syberix.drug.bean

data class DataMemberStatList(
    val level_name: String,
    val count: Int
)
