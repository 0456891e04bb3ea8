/*
 * Member lists with their counts, which are stored as given rather than taken from the list sizes.
 */
package com.syberix.drug.bean

data class DataMemberList(
    val count: Int,
    val chat_banned_count: Int,
    val list: ArrayList<DataMember>,
    val chat_banned_list: ArrayList<DataMember>
)
