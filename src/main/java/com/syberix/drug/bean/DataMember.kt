/*
 * Member record in which only chat_banned is mutable; the other four fields are fixed at
 * construction.
 */
package com.syberix.drug.bean

data class DataMember(
    val name: String,
    val account_id: String,
    val avatar: String,
    val role: JoinMode,
    var chat_banned: JoinMode
)
