package com.syberix.drug.bean

/**
 *
 * @Description:     抽奖列表参数
 */
data class DataItemGetAty(
        val id: Int,
        val datetime: String,
        val is_participate : Boolean, // 是否参加
        val is_expired : Boolean // 是否已到期
)
