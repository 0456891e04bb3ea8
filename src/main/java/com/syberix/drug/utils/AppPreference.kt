/*
 * Keeps a privacy-consent flag, an IM app key and a device id in one private SharedPreferences
 * file. Each accessor opens the file through the application context, so any Context may be passed
 * in. Getters return false or "" when nothing is stored.
 */
package com.syberix.drug.utils

import android.content.Context
import android.content.SharedPreferences

object AppPreference {

    private const val PREF_NAME = "drug_app_pref"
    private const val KEY_PRIVACY_AGREED = "privacy_agreed"
    private const val KEY_IM_APP_KEY = "imAppKey"
    private const val KEY_DEVICE_ID = "deviceId"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    // 是否已勾选隐私政策协议
    fun isPrivacyAgreed(context: Context): Boolean =
        prefs(context).getBoolean(KEY_PRIVACY_AGREED, false)

    // 设置是否已勾选隐私政策协议
    fun setPrivacyAgreed(context: Context, agreed: Boolean) {
        // apply updates the in-memory copy at once and writes to disk in the background, so an
        // immediate read sees the new value.
        prefs(context).edit().putBoolean(KEY_PRIVACY_AGREED, agreed).apply()
    }

    // 获取 IM AppKey
    fun getImAppKey(context: Context): String =
        prefs(context).getString(KEY_IM_APP_KEY, "") ?: ""

    // 设置 IM AppKey
    fun setImAppKey(context: Context, appKey: String) {
        prefs(context).edit().putString(KEY_IM_APP_KEY, appKey).apply()
    }

    // 获取设备 ID
    fun getDeviceId(context: Context): String =
        prefs(context).getString(KEY_DEVICE_ID, "") ?: ""

    // 设置设备 ID
    fun setDeviceId(context: Context, deviceId: String) {
        prefs(context).edit().putString(KEY_DEVICE_ID, deviceId).apply()
    }
}
