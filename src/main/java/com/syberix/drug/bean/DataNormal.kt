/*
 * Pairs an integer id with a string value; both properties can be reassigned.
 */
package com.syberix.drug.bean

data class DataNormal(
    var id:Int,
    var value:String
)
