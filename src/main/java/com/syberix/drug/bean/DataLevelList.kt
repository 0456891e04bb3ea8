/*
 * One level entry: id, name, price kept as text, and upgrade_count.
 */
package com.syberix.drug.bean

data class DataLevelList(
        val id: Int,
        val name: String,
        val price: String,
        val upgrade_count: Int
       )
