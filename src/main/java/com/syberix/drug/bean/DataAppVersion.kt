/*
 * Version record: Int version, content text, is_forcibly flag and url string.
 */
package com.syberix.drug.bean

data class DataAppVersion(val version: Int, val content:String, val is_forcibly: Boolean, val url: String)
