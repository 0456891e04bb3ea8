/*
 * Pairs a participation flag with a list that may be null, not just empty.
 */
package com.syberix.drug.bean

import java.util.ArrayList

data class DataGetAty(
    val is_participate: Boolean,//是否参加了
    val list: ArrayList<DataItemGetAty>?
)
