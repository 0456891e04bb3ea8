/*
 * Immutable data holder for one mailing order's detail view, with its DataOrderItem entries.
 */
package com.syberix.drug.bean

import java.util.ArrayList

/**
 * Although details is a val, it refers to a mutable ArrayList, so its items can still be added or
 * removed.
 */
data class DataWarehouseMailingDetails(
    val id: Long,
    val order_number: String,
    val courier_number: String,
    val status: DataNormal,
    val name: String,
    val phone: String,
    val mailing_at: String,
    val receiving_at: String,
    val created_at: String,
    val address: String,
    val details: ArrayList<DataOrderItem>
)
