/*
 * Bound card record: id, names, card_number, created_at and a DataNormal category.
 */
package com.syberix.drug.bean

data class DataBindInfo(val id: Long,val name: String, val card_number: String, val full_name: String, val created_at: String, val category: DataNormal)
