/*
 * Holds one payment option parsed from JSON by Gson, with keys mapped through SerializedName,
 * including amount limits and a password flag.
 */
package com.syberix.drug.bean

import com.google.gson.annotations.SerializedName

data class PaymentItem(
    @SerializedName("id")
    val id : Int,
    @SerializedName("is_password")
    val isPassword : Boolean,
    @SerializedName("value")
    val value : String,
    @SerializedName("max_amount")
    val maxAmount : Double,
    @SerializedName("min_amount")
    val minAmount : Double,
    @SerializedName("icon")
    val icon : String,
)
