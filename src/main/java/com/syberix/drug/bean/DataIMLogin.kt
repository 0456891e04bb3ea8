/*
 * Packs the current account id, token and a second account id into a Parcel so they can pass
 * between Android components.
 */
package com.syberix.drug.bean

import android.os.Parcel
import android.os.Parcelable

data class DataIMLogin(
    val account_id: String,// 当前accountId
    val token: String,
    val p_account_id: String,
) : Parcelable {
    /**
     * This write order is what createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account_id)
        parcel.writeString(token)
        parcel.writeString(p_account_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataIMLogin> {
        /**
         * Reads the three strings in write order; a null string throws.
         */
        override fun createFromParcel(parcel: Parcel): DataIMLogin {
            return DataIMLogin(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Gives Parcel an array of the requested size with null slots.
         */
        override fun newArray(size: Int): Array<DataIMLogin?> {
            return arrayOfNulls(size)
        }
    }
}
