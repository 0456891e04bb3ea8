/*
 * Holds one chart point, a Float price with its date string.
 */
package com.syberix.drug.bean

data class ChartData(val price: Float, val date: String)
