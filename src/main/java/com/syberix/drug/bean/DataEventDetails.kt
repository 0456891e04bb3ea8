/*
 * Immutable record that nests a DataNormal in commodity; equality also uses that object's equals.
 */
package com.syberix.drug.bean

data class DataEventDetails(
    val id: Long,
    val event_id: Long,
    val name: String,
    val address: String,
    val phone: String,
    val created_at: String,
    val number: String,
    val commodity: DataNormal
)
