/*
 * Wraps a single DataNormal status value, with no other fields.
 */
package com.syberix.drug.bean

data class DataCheckStatus (val status: DataNormal)
