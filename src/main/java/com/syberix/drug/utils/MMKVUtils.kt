package com.syberix.drug.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * MMKV 工具类
 * 提供更简洁的API和更好的类型安全
 */
object MMKVUtils {
    
    /**
     * Created on first use, so MMKV must already be initialized before any member of this object
     * is touched.
     */
    val mmkv: MMKV by lazy {
        MMKV.defaultMMKV()
    }
    
    /**
     * 保存数据
     * @param key 键
     * @param value 值（支持 String, Int, Long, Float, Double, Boolean, ByteArray, Set<String>, Parcelable）
     */
    fun <T> encode(key: String, value: T?) {
        // Unlisted types are silently ignored and nothing is written; null removes the key instead
        // of storing anything.
        when (value) {
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Set<*> -> {
                // 检查是否是 Set<String>
                if (value.all { it is String }) {
                    // The all() check above is what makes this unchecked cast sound. A set holding
                    // any non-String is skipped and any old value stays. An empty set passes and
                    // is stored.
                    @Suppress("UNCHECKED_CAST")
                    mmkv.encode(key, value as Set<String>)
                }
            }
            is Parcelable -> mmkv.encode(key, value)
            null -> mmkv.removeValueForKey(key)
        }
    }
    
    /**
     * 获取 String 数据
     * @param key 键
     * @param defaultValue 默认值
     * @return 数据值
     */
    fun decodeString(key: String, defaultValue: String = ""): String {
        // Falls back to defaultValue when decode yields null, so callers never get null.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }
    
    /**
     * 获取 Int 数据
     * @param key 键
     * @param defaultValue 默认值
     * @return 数据值
     */
    fun decodeInt(key: String, defaultValue: Int = 0): Int {
        return mmkv.decodeInt(key, defaultValue)
    }
    
    /**
     * 获取 Long 数据
     * @param key 键
     * @param defaultValue 默认值
     * @return 数据值
     */
    fun decodeLong(key: String, defaultValue: Long = 0L): Long {
        return mmkv.decodeLong(key, defaultValue)
    }
    
    /**
     * 获取 Float 数据
     * @param key 键
     * @param defaultValue 默认值
     * @return 数据值
     */
    fun decodeFloat(key: String, defaultValue: Float = 0f): Float {
        return mmkv.decodeFloat(key, defaultValue)
    }
    
    /**
     * 获取 Double 数据
     * @param key 键
     * @param defaultValue 默认值
     * @return 数据值
     */
    fun decodeDouble(key: String, defaultValue: Double = 0.0): Double {
        return mmkv.decodeDouble(key, defaultValue)
    }
    
    /**
     * 获取 Boolean 数据
     * @param key 键
     * @param defaultValue 默认值
     * @return 数据值
     */
    fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }
    
    /**
     * 获取 ByteArray 数据
     * @param key 键
     * @return 数据值，如果不存在返回 null
     */
    fun decodeByteArray(key: String): ByteArray? {
        return mmkv.decodeBytes(key)
    }
    
    /**
     * 获取 Set<String> 数据
     * @param key 键
     * @return 数据值，如果不存在返回空集合
     */
    fun decodeStringSet(key: String): Set<String> {
        // Never null: a missing key yields an empty set.
        return mmkv.decodeStringSet(key, emptySet()) ?: emptySet()
    }
    
    /**
     * 获取 Parcelable 数据
     * @param key 键
     * @return 数据值，如果不存在返回 null
     */
    inline fun <reified T : Parcelable> decodeParcelable(key: String): T? {
        // Reified so the caller's type becomes the class argument; returns null when the key is
        // absent.
        return mmkv.decodeParcelable(key, T::class.java)
    }
    
    /**
     * 删除指定 key 的数据
     * @param key 键
     */
    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }
    
    /**
     * 删除多个 key 的数据
     * @param keys 键数组
     */
    fun removeKeys(keys: Array<String>) {
        mmkv.removeValuesForKeys(keys)
    }
    
    /**
     * 清空所有数据
     */
    fun clearAll() {
        mmkv.clearAll()
    }
    
    /**
     * 检查是否包含指定 key
     * @param key 键
     * @return true 如果包含，false 否则
     */
    fun containsKey(key: String): Boolean {
        return mmkv.containsKey(key)
    }
    
    /**
     * 获取所有 key
     * @return key 数组
     */
    fun getAllKeys(): Array<String> {
        return mmkv.allKeys() ?: emptyArray()
    }
    
    /**
     * 获取数据数量
     * @return 数量
     */
    fun count(): Long {
        return mmkv.count()
    }
    
    /**
     * 获取总大小（字节）
     * @return 大小
     */
    fun totalSize(): Long {
        return mmkv.totalSize()
    }
    
    /**
     * 获取指定ID的MMKV实例（支持多进程）
     * @param id MMKV实例的ID
     * @param multiProcess 是否启用多进程模式，默认false
     * @return MMKV实例
     */
    fun getMMKVWithID(id: String, multiProcess: Boolean = false): MMKV {
        return if (multiProcess) {
            // The !! throws NullPointerException if MMKV returns no instance for this id.
            MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE)!!
        } else {
            MMKV.mmkvWithID(id)!!
        }
    }
    
    /**
     * 同步数据到磁盘
     * 确保所有数据都已写入
     */
    fun sync() {
        // Blocks until data is flushed. async() below only schedules the flush.
        mmkv.sync()
    }
    
    /**
     * 异步数据到磁盘
     */
    fun async() {
        mmkv.async()
    }
}
