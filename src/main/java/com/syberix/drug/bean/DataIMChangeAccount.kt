/*
 * Carries a user id plus own name and another party's name, avatar and account across Android
 * Parcel boundaries. Fields are written and read back in one fixed order.
 */
package com.syberix.drug.bean

import android.os.Parcel
import android.os.Parcelable

data class DataIMChangeAccount(
    val user_id: Long,
    val self_name: String,// 自己的真实名字
    val name: String,// 别人-1的名字
    val avatar: String,// 别人-1的头像
    val account: String,// 别人-1的account认为accountId
) : Parcelable {
    /**
     * Write order must match the read order in createFromParcel, or the fields shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(user_id)
        parcel.writeString(self_name)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(account)
    }

    /**
     * Zero means no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataIMChangeAccount> {
        /**
         * Reads in write order; each !! throws if its string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): DataIMChangeAccount {
            return DataIMChangeAccount(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Parcel uses this for typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<DataIMChangeAccount?> {
            return arrayOfNulls(size)
        }
    }
}
