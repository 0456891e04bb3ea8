/*
 * Saves a chosen language code in private SharedPreferences and applies it to a Context's
 * resources. setNewLocale saves the code and then applies it, while attachBaseContext applies the
 * saved language, or the system one, without saving. On API 24 and later a new configuration
 * context is returned; on older versions the existing resources are updated in place.
 */
package com.syberix.drug.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

//这个是多语言帮助类
object LocaleHelper {

    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"
    private const val PREF_NAME = "LocaleManager"

    fun getLanguage(context: Context): String {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // 默认跟随系统语言，可根据需求修改
        return prefs.getString(SELECTED_LANGUAGE, Locale.getDefault().language) ?: "zh"
    }

    fun setNewLocale(context: Context, language: String): Context {
        persistLanguage(context, language)
        return updateResources(context, language)
    }

    private fun persistLanguage(context: Context, language: String) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.edit().putString(SELECTED_LANGUAGE, language).apply()
    }

    private fun updateResources(context: Context, language: String): Context {
        // Locale(language) reads the string as a language code only, and setDefault also changes
        // the process-wide default locale.
        val locale = Locale(language)
        Locale.setDefault(locale)
        val res = context.resources
        val config = Configuration(res.configuration)
        // Callers must use the returned context, because on API 24 and later the original context
        // keeps its old configuration.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)
            config.setLayoutDirection(locale) // 支持RTL语言
            context.createConfigurationContext(config)
        } else {
            @Suppress("DEPRECATION")
            config.locale = locale
            @Suppress("DEPRECATION")
            res.updateConfiguration(config, res.displayMetrics)
            context
        }
    }

    // 便捷方法：在 attachBaseContext 中调用
    fun attachBaseContext(context: Context): Context {
        val lang = getLanguage(context)
        // This applies the language without storing it, so the system language is followed until
        // the user picks one.
        return updateResources(context, lang)
    }
}
