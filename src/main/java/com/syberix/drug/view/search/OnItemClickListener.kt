/*
 * Reports that an item showing the given text was clicked at a position.
 */
package com.syberix.drug.view.search

interface OnItemClickListener {
    fun itemClick(text: String, position: Int)
}
