/*
 * Defines the two row kinds shown by MyOtherAdapter: plain headings and icon entries that carry an
 * id.
 */
package com.syberix.drug.adapter

sealed class MyOtherItem {

    data class Section(val title: String) : MyOtherItem()

    data class Entry(
        val iconRes: Int,
        val text: String,
        val entryId: String,
    ) : MyOtherItem()
}
