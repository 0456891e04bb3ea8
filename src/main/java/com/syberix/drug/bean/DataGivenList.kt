/*
 * Holds a named recipient account and the list of items given to it.
 */
package com.syberix.drug.bean

data class DataGivenList(
    val receive_account: String,// 药店申请人真实姓名
    val info: ArrayList<DataItemGivenList>
)
