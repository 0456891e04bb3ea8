/*
 * Only the Int type must be given; text fields default to empty strings and count defaults to
 * zero.
 */
package com.syberix.drug.bean

data class DataPartnerNumberItem(
    val type: Int,
    val titleText: String = "",
    val badgeText: String = "",
    val account: String = "",
    val count: Int = 0,
    val label: String = ""
)
