/*
 * Each order detail entry is either a goods item or the order info, each wrapping one data object.
 */
package com.syberix.drug.bean

/**
 * 订单详情返回数据
 */
sealed class OrderDetailsInfo {
    data class Goods(val data: DataOrderItem) : OrderDetailsInfo()
    data class OrderInfo(val data: DataOrderInfo) : OrderDetailsInfo()
}
