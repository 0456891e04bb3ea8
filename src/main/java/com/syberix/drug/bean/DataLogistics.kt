/*
 * Holds one logistics record as three immutable strings, with data-class equality and copy.
 */
package com.syberix.drug.bean

data class DataLogistics(
    val AcceptStation: String,
    val AcceptTime: String,
    val Location: String
)
