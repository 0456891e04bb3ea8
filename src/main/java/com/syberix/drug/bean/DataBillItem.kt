/*
 * One bill entry whose amount, type, remark and created_at are strings.
 */
package com.syberix.drug.bean

data class DataBillItem(val amount: String, val type: String, val remark: String, val created_at: String)
