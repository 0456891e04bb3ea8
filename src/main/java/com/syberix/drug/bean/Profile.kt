/*
 * Holds a user's account profile and makes it Parcelable by hand. writeToParcel writes the fields
 * in declaration order, and the nested Creator reads them back in that same order. Both Level
 * fields are handled by Level's own parcel code at their positions. CREATOR exposes the creator to
 * the Android framework. Adding or reordering a field means changing both methods together.
 */
package com.syberix.drug.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Profile(val account : String //登录账号
                   , val share_url :String //分享页
                   , val level : Level //等級
                   , val upgrade_at :String
                   , val avatar : String //頭像
                   , val balance :String // 餘額
                   , val referral_code :String //邀請碼
                   , val direct :String //直接上級昵稱
                   , val direct_vip :Int //直接上級身份
                   , val spread_count: String //推廣用戶數
                   , val integral: String // 積分餘額
                   , val first_purchase_at: String // 首次購買
                   , val nickname : String //名字
                   , val medals: Level
                   , val team_partners_count: Int
                   , val team_bronze_count : Int
                   , val team_silver_count : Int
                   , val subsidy:Double
                   , val warehouse_count : String
) : Parcelable {
    class Creator : Parcelable.Creator<Profile> {
        /**
         * Each read must line up with the matching write in writeToParcel. For example, direct_vip
         * is the ninth value and is read with readInt. Each readString()!! throws
         * NullPointerException if a null string comes back.
         */
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<Level>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<Level>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field on Profile, which is where Android's Parcelable
         * unmarshalling looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(account)
        dest.writeString(share_url)
        // Level writes its fields inline here with no class marker, so the reader must use Level's
        // creator at exactly this position.
        level.writeToParcel(dest,flags)
        dest.writeString(upgrade_at)
        dest.writeString(avatar)
        dest.writeString(balance)
        dest.writeString(referral_code)
        dest.writeString(direct)
        dest.writeInt(direct_vip)
        dest.writeString(spread_count)
        dest.writeString(integral)
        dest.writeString(first_purchase_at)
        dest.writeString(nickname)
        medals.writeToParcel(dest,flags)
        dest.writeInt(team_partners_count)
        dest.writeInt(team_bronze_count)
        dest.writeInt(team_silver_count)
        // subsidy goes out as a double, so createFromParcel reads it with readDouble at the same
        // position.
        dest.writeDouble(subsidy)
        dest.writeString(warehouse_count)
    }
}
