package com.syberix.drug.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户信息
 */
@Parcelize
data class DataUserInfo(
    var jwt: String? = null, val account: String, val p_account_id: String? = ""
) : Parcelable
