/*
 * Carries one withdrawal record: the amount, the payee's name and card number, the creation time
 * and a rejection remark.
 */
package com.syberix.drug.bean

/**
 * Of these fields only status is a var, so it can be reassigned after the record is built.
 */
data class DataWithdrawList(
    val id: Long,
    val amount: String,
    var status: DataNormal,
    val category: String,
    val name: String,
    val full_name: String,
    val card_number: String,
    val created_at: String,
    val reject_remark: String,
)
