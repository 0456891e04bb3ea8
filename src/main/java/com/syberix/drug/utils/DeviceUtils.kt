package com.syberix.drug.utils

/**
 * Device checks, handed on to DeviceAndNetworkUtils.
 */
object DeviceUtils {
    fun isEmulator(): Boolean = DeviceAndNetworkUtils.isEmulator()
}
