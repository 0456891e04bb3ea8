/*
 * Immutable id, meaning and value record; equality compares all three fields.
 */
package com.syberix.drug.bean

data class DataConfigList(
    val id: Int,
    val meaning: String,
    val value: String
)
