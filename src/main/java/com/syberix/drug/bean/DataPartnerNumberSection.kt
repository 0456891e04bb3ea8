/*
 * A null count, the default, stays distinct from zero; the member list defaults to empty.
 */
package com.syberix.drug.bean

data class DataPartnerNumberSection(
    val count: Int? = null,
    val list: List<DataPartnerNumberMember> = emptyList()
)
