package com.syberix.drug.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 地址信息
 */
@Parcelize
data class DataUserAddress(
    val id: Long,
    val name: String,
    val phone: String,
    val address: String,
    val district: String,
    var is_default: Int
): Parcelable
