/*
 * Converts between objects and JSON text through one shared Gson instance. Malformed input makes
 * each parse method return null after printing the stack trace, and toJson returns null for a null
 * object.
 */
package com.syberix.drug.utils.picker

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object DataParseUtil {
    val mGson = Gson()

    fun toJson(obj: Any?): String? {
        if (obj == null) {
            return null
        }
        return mGson.toJson(obj)
    }

    /**
     * Only JsonSyntaxException is caught here, while the Type overload catches every Exception; a
     * null json string is passed straight to Gson, which returns null for it.
     */
    fun <T> fromJson(json: String?, cls: Class<T>): T? {
        return try {
            mGson.fromJson(json, cls)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson(json: String?, type: Type): T? {
        if (json == null) {
            return null
        }
        return try {
            mGson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The reified TypeToken keeps the full generic type, so a call like
     * fromJsonArray<List<Item>>(json) yields Item elements instead of generic maps.
     */
    inline fun <reified T> fromJsonArray(json: String?): T? {
        return try {
            mGson.fromJson<T?>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
