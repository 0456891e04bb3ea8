/*
 * One mutable global, which UnionPayResultActivity reads for its log line.
 */
package com.belnelor.fusedpay.utils;

/**
 * 常量：银联支付环境，"00"正式，"01"测试
 */
public class FusedPayConstants {

    public static String mMode = "00";
}
