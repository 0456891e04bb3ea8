/*
 * Payment data where Gson fills the groups from the "list" key, alongside a category and an
 * integer allow list.
 */
package com.syberix.drug.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewPaymentData(@SerializedName("list") val list: List<PaymentGroup>, val category: String, val allow: ArrayList<Int>)
