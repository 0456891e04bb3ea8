/*
 * Banner entry pairing an untyped Any src with a url string.
 */
package com.syberix.drug.bean

data class DataBanner(val src: Any, val url: String)
