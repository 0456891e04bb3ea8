/*
 * A named payment group with an icon, where Gson fills items from the JSON "value" key, not
 * "items".
 */
package com.syberix.drug.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentGroup(
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("value") val items: List<PaymentItem>
)
