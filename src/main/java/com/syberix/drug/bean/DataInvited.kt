/*
 * Holds seven per-category counts together with a user list whose entries are DataInvitedList
 * records.
 */
package com.syberix.drug.bean

import java.util.ArrayList

data class DataInvited (
        val staff_count: Int,
        val regular_count: Int,
        val vip_count: Int,
        val partners_count: Int,
        val bronze_partners_count: Int,
        val silver_partners_count: Int,
        val gold_partners_count: Int,
        val user_list: ArrayList<DataInvitedList>
)
