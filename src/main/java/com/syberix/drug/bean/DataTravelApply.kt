/*
 * Immutable record of three integer counts and start and end times stored as strings.
 */
package com.syberix.drug.bean

data class DataTravelApply(
    val record_num: Int,
    val quota: Int,
    val start_time: String,
    val end_time: String,
    val pur_quan: Int,
)
