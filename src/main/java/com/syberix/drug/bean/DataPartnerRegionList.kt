/*
 * Carries an id, an account name and a partner count, all required with no defaults.
 */
package com.syberix.drug.bean

data class DataPartnerRegionList(
    val id: Int,
    val account: String, // 用户名
    val count: Int // 合伙人数量
)
