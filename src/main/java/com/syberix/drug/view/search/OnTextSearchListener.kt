/*
 * Receives search text as it is edited and when a search is submitted.
 */
package com.syberix.drug.view.search

interface OnTextSearchListener {
    fun textChanged (content: String)

    fun clickSearch(content: String)
}
