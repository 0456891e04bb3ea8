/*
 * Pairs a numeric id with a string value, and both fields can be reassigned.
 */
package com.syberix.drug.bean

import androidx.annotation.Keep

@Keep
data class JoinMode(var id: Int, var value: String)
