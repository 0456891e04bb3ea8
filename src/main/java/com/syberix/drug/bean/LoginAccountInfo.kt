package com.syberix.drug.bean

import androidx.annotation.Keep

/**
 * 登录账号信息：[DataUserInfo] + IM 登录信息
 */
@Keep
data class LoginAccountInfo(
    val account: String,//登录账号
    val userInfo: DataUserInfo,//登录账号的详情信息
    val imInfo: DataIMLogin? = null,//IM SDK-登录账号
    val imNickName: String = "",//IM昵称
    val avatar: String = "",//头像
    val isUserVip: Boolean = false,//是否VIP用户
    val lastLoginTime: Long = 0L,//最后一次登录时间
)
