/*
 * Pairs a pass/fail flag with a message for the caller.
 */
package com.syberix.drug.bean

data class ValidationResult(
    val isValid: Boolean,
    val message: String
)
