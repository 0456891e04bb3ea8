/*
 * Holds one shopping-cart line and passes it between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and with the
 * same encodings. The Boolean flag is stored as an int, and the nullable remaining quantity is
 * preceded by a presence int. Adding or reordering a constructor field means changing both methods
 * together.
 */
package com.syberix.drug.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 购物车数据类
 */
data class ShoppingCartDetails(
    val id: Long, // 购物车ID
    val goods_sku_id: Long, // 商品规格ID
    val goods_name: String, // 商品名称
    val picture: String, // 规格图片
    val goods_sku_name: String, // 规格名称
    var quantity: Int = 1, // 购买数量，默认1
    val price: String, // 商品价格
    val vip_price: String, // 商品VIP价格
    var isSelected: Boolean = false, // 是否选中，默认false
    val limit_quantity: Int, // 限购
    val allowed_purchase_quantity: Int?, // 剩余可购买数量
    val is_subsidy: Int, // 是否补贴
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(goods_sku_id)
        dest.writeString(goods_name)
        dest.writeString(picture)
        dest.writeString(goods_sku_name)
        dest.writeInt(quantity)
        dest.writeString(price)
        dest.writeString(vip_price)
        // The reader treats any nonzero int as true, so this 1/0 encoding round-trips.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(limit_quantity)
        // 可空字段：先写入是否存在的标记，存在时再写入值
        if (allowed_purchase_quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, null writes only 0, while 5 writes 1 then 5, so the reader consumes one
            // or two ints and the following is_subsidy stays aligned.
            dest.writeInt(allowed_purchase_quantity)
        }
        dest.writeInt(is_subsidy)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShoppingCartDetails> {
        override fun createFromParcel(parcel: Parcel): ShoppingCartDetails {
            return ShoppingCartDetails(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
            )
        }

        /**
         * The framework uses this for typed arrays, and every element starts as null.
         */
        override fun newArray(size: Int): Array<ShoppingCartDetails?> {
            return arrayOfNulls(size)
        }
    }
}
