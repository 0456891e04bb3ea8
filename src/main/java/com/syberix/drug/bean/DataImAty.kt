package com.syberix.drug.bean

/**
 *
 * @Description:     抽奖活动列表参数
 */
data class DataImAty (
        val id: Int,
        val imgUrl: Int,
        val count: Int = 0,
        val title: String = ""
)
