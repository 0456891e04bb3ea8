/*
 * Pairs an account name with its partner count; neither field has a default, so both must be
 * passed.
 */
package com.syberix.drug.bean

data class DataPartnerNumberMember(
    val account: String, // 用户名
    val partnerCount: Int, // 合伙人数量
)
