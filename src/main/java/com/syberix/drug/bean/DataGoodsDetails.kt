package com.syberix.drug.bean

/**
 * Carries a product's details with its pictures, detail entries and per-SKU variants.
 */
data class DataGoodsDetails(
    val id: Long,
    val name: String,
    val is_subsidy: Int,
    val picture: ArrayList<String>,
    val summary: String,
    val details: ArrayList<String>,
    val goods_sku: ArrayList<DataGoodsSku>
)
