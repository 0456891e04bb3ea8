/*
 * Holds an app key and endpoint, and @Keep stops the shrinker from renaming these fields.
 */
package com.syberix.drug.bean

import androidx.annotation.Keep

@Keep
data class ImInfo(val app_key: String, val endpoint: String)
