/*
 * Bundles an Int number and a Long id into one value.
 */
package com.syberix.drug.bean

data class ClickParams(val number:Int, val id:Long)
