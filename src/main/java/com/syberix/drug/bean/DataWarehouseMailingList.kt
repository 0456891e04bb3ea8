/*
 * Summary row for a mailing order; status is var, so it can be reassigned on an existing instance.
 */
package com.syberix.drug.bean

import java.util.ArrayList

data class DataWarehouseMailingList(
    val id: Long,
    val order_number: String,
    var status: DataNormal,
    val details: ArrayList<DataOrderItem>
)
