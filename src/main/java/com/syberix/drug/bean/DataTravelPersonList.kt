/*
 * Immutable record of one person's name, identity, mobile number and is_vassal value.
 */
package com.syberix.drug.bean

data class DataTravelPersonList(
    val name: String,
    val identity: String,
    val mobile: String,
    val is_vassal: DataNormal
)
