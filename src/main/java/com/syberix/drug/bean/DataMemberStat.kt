/*
 * Seven integer counts. partner_count is stored on its own and is not summed from the bronze,
 * silver and gold counts.
 */
package com.syberix.drug.bean

data class DataMemberStat(
    val staff_count: Int,
    val regular_count: Int,
    val vip_count: Int,
    val partner_count: Int,
    val partner_bronze_count: Int,
    val partner_silver_count: Int,
    val partner_gold_count: Int
)
