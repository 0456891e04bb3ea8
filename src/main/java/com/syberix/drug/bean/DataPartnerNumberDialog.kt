/*
 * Holds two member-count sections; both default to empty, so a no-argument construction works.
 */
package com.syberix.drug.bean

data class DataPartnerNumberDialog(
    val bigArea: DataPartnerNumberSection = DataPartnerNumberSection(),
    val smallArea: DataPartnerNumberSection = DataPartnerNumberSection()
)
