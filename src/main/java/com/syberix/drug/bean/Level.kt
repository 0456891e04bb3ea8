/*
 * An id and value pair made Parcelable by @Parcelize, so it can be put into an Intent or Bundle.
 */
package com.syberix.drug.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Level(val id: Int, val value: String) : Parcelable
