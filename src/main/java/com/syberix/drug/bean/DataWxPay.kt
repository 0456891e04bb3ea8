/*
 * Holds the parameters of a signed payment request: app and merchant ids, prepay session id,
 * timestamp, random string, package value and signature.
 */
package com.syberix.drug.bean

/**
 * Every field is a non-null String with no default, so each must be given when constructing.
 */
data class DataWxPay(
    /**
     * 时间戳
     */
    val timestamp: String,

    /**
     * 签名
     */
    val sign: String,

    /**
     * 预支付交易会话ID
     */
    val prepayId: String,

    /**
     * 商家向财付通申请的商家id
     */
    val partnerId: String,
    /**
     * 应用ID
     */
    val appId: String,

    /**
     * 随机字符串
     */
    val nonceStr: String,

    val packageValue: String,
)
