package com.syberix.drug.bean

/**
 * 用户团队列表
 */
data class DataUserTeamList(
    val id: Long,
    val account: String,
    val avatar: String,
    val level: DataNormal,
    val medals: DataNormal,
    val created_at: String,
    val sales: String,
    val p_account: String
)
