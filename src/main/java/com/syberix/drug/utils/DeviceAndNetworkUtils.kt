/*
 * Gathers device and network facts: whether the app runs on an emulator, the ANDROID_ID, and what
 * kind of connection is active. Emulator checks combine Build fields with system properties read
 * by reflection. They either stop at the first hit or add weighted scores. Network classification
 * goes through getNetworkType, which picks a capabilities-based or NetworkInfo-based path by API
 * level. It then refines WiFi into hotspot or plain WiFi, and cellular into a generation. The is*
 * and level helpers call it again on each use, and the object keeps no state, so every call reads
 * the system afresh.
 */
package com.syberix.drug.utils

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.IntDef
import androidx.annotation.RequiresApi
import java.lang.reflect.Method
import java.net.NetworkInterface
import java.util.Collections

object DeviceAndNetworkUtils {


    /**
     * Checks run in order and stop at the first positive: Build fields first, then ro.kernel.qemu,
     * then the property table. The reflective property lookups therefore only happen when the
     * Build fields show nothing.
     */
    fun isEmulator() : Boolean {
        if (checkBuildInfo()) return true
        if (checkKernelQemu()) return true
        if (checkSystemProperties()) return true
        return false
    }


    /**
     * Returns true when any single clause matches. The FINGERPRINT prefixes are case-sensitive,
     * while the other tests ignore case. A Google manufacturer counts only when the model also
     * contains sdk, and a generic brand only together with a generic device. Each PRODUCT equality
     * counts on its own. For example, MODEL "sdk_gphone64_arm64" matches through the sdk_gphone
     * clause.
     */
    private fun checkBuildInfo(): Boolean {
        return Build.FINGERPRINT.startsWith("generic") ||

                Build.FINGERPRINT.startsWith("unknown") ||

                Build.MODEL.contains("google_sdk", ignoreCase = true) ||

                Build.MODEL.contains("Emulator", ignoreCase = true) ||

                Build.MODEL.contains("Android SDK", ignoreCase = true) ||

                Build.MODEL.contains("sdk_google", ignoreCase = true) ||

                Build.MODEL.contains("sdk_gphone", ignoreCase = true) ||

                Build.MANUFACTURER.contains("Genymotion", ignoreCase = true) ||

                (Build.MANUFACTURER.contains("Google", ignoreCase = true) &&
                        Build.MODEL.contains("sdk", ignoreCase = true)) ||

                (Build.BRAND.startsWith("generic", ignoreCase = true) &&

                        Build.DEVICE.startsWith("generic", ignoreCase = true) ||

                        Build.PRODUCT.equals("google_sdk", ignoreCase = true) ||

                        Build.PRODUCT.equals("sdk_gphone64_x86_64", ignoreCase = true) ||

                        Build.PRODUCT.equals("sdk_gphone64_arm64", ignoreCase = true) ||

                        Build.PRODUCT.equals("sdk_google_phone_x86", ignoreCase = true) ||

                        Build.PRODUCT.equals("sdk_google_phone_x86_64", ignoreCase = true))
    }

    private fun checkKernelQemu(): Boolean {
        return try {

            // getSystemProperty returns null on any failure, so a missing property compares
            // unequal to "1" and yields false.
            getSystemProperty("ro.kernel.qemu") == "1"
        } catch (e: Exception) {
            false
        }
    }

    private fun checkSystemProperties(): Boolean {

        // Kept as a list of pairs rather than a map so that ro.hardware can be tested against
        // three values; a map would keep only the last one.
        val emulatorProperties = listOf(
            "ro.boot.qemu" to "1",
            "ro.boot.virtual" to "1",
            "ro.boot.vm" to "1",

            "ro.hardware" to "goldfish",
            "ro.hardware" to "ranchu",
            "ro.hardware" to "vbox86",

            "ro.product.cpu.abi" to "x86",
            "ro.product.cpu.abi2" to "x86",

            "ro.product.board" to "goldfish",
            "ro.product.device" to "generic",
            "ro.product.model" to "sdk",
            "ro.product.name" to "sdk",
            "ro.product.manufacturer" to "unknown"
        )

        for ((prop, value) in emulatorProperties) {
            try {
                val systemValue = getSystemProperty(prop)
                // The match is a case-insensitive substring test, not equality. An
                // ro.product.cpu.abi of "x86_64" contains "x86" and hits, and so does any
                // ro.product.model containing "sdk". A null or empty property never matches, since
                // every listed value is non-empty.
                if (systemValue != null &&
                    systemValue.contains(value, ignoreCase = true)) {
                    return true
                }
            } catch (e: Exception) {

                continue
            }
        }
        return false
    }

    /**
     * Calls the hidden static android.os.SystemProperties.get(String) through reflection; invoke
     * gets a null receiver because the method is static. Any failure, including the class or
     * method being unavailable, yields null, so callers treat null as not set.
     */
    private fun getSystemProperty(propName: String): String? {
        return try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            val result = get.invoke(null, propName) as? String
            result
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Weighted variant of isEmulator. Build clues score 10, ro.kernel.qemu 20,
     * goldfish/ranchu/qemu hardware 15, an x86 ABI 5, and an unknown or empty manufacturer 10, for
     * a maximum of 60 against a threshold of 40. A qemu kernel plus goldfish hardware plus x86
     * gives 20+15+5 = 40 and passes. Without the qemu flag, all four other clues are needed
     * (10+15+5+10 = 40). The checkSystemProperties table is not consulted here.
     */
    fun isEmulatorComprehensive(): Boolean {
        var score = 0

        if (checkBuildInfo()) score += 10

        if (checkKernelQemu()) score += 20

        if (Build.HARDWARE.contains("goldfish", ignoreCase = true) ||
            Build.HARDWARE.contains("ranchu", ignoreCase = true) ||
            Build.HARDWARE.contains("qemu", ignoreCase = true)) {
            score += 15
        }

        // SUPPORTED_ABIS is an array, so contains is exact element equality here, unlike the
        // substring tests elsewhere; that is why "x86_64" is listed separately.
        if (Build.SUPPORTED_ABIS.contains("x86") ||
            Build.SUPPORTED_ABIS.contains("x86_64")) {
            score += 5
        }

        if (Build.MANUFACTURER.contains("unknown", ignoreCase = true) ||
            Build.MANUFACTURER.isEmpty()) {
            score += 10
        }

        return score >= 40
    }

    /**
     * Both detectors rerun on each call, so this repeats the full set of reflective lookups. The
     * systemProperties values are null when a lookup fails, and the ABIs are joined with commas
     * into one string.
     */
    fun getDetectionInfo(): Map<String, Any> {
        return mapOf(
            "isEmulator" to isEmulator(),
            "isEmulatorComprehensive" to isEmulatorComprehensive(),
            "buildInfo" to mapOf(
                "FINGERPRINT" to Build.FINGERPRINT,
                "MODEL" to Build.MODEL,
                "MANUFACTURER" to Build.MANUFACTURER,
                "BRAND" to Build.BRAND,
                "DEVICE" to Build.DEVICE,
                "PRODUCT" to Build.PRODUCT,
                "HARDWARE" to Build.HARDWARE,
                "SUPPORTED_ABIS" to Build.SUPPORTED_ABIS.joinToString(",")
            ),
            "systemProperties" to mapOf(
                "ro.kernel.qemu" to getSystemProperty("ro.kernel.qemu"),
                "ro.boot.qemu" to getSystemProperty("ro.boot.qemu"),
                "ro.hardware" to getSystemProperty("ro.hardware")
            )
        )
    }


    /**
     * Reads Settings.Secure.ANDROID_ID. A null value and any exception both come back as an empty
     * string, so callers cannot tell a missing ID from a failed read.
     */
    fun getDeviceUniqueId(context: Context): String {
        return try {
            val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            androidId ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getNetworkUniqueId(context: Context): String {
        return ""
    }

    private fun getWifiBSSID(context: Context): String {
        val wifiManager = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return ""

        val wifiInfo = wifiManager.connectionInfo ?: return ""

        val bssid = wifiInfo.bssid

        return if (bssid == null || bssid == "02:00:00:00:00:00") {
            ""
        } else {
            bssid
        }
    }

    private fun getMobileNetworkId(networkInfo: NetworkInfo): String {
        return try {
            val extraInfo = networkInfo.extraInfo ?: return ""
            extraInfo.replace(" ", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun getMacAddress(): String {
        return try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                if (networkInterface.name == "wlan0") {
                    val macBytes = networkInterface.hardwareAddress ?: continue
                    val sb = StringBuilder()
                    for (b in macBytes) {
                        sb.append(String.format("%02X:", b))
                    }
                    if (sb.isNotEmpty()) {
                        sb.deleteCharAt(sb.length - 1)
                        return sb.toString()
                    }
                }
            }
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns true only when both pairs match. TextUtils.equals treats two nulls as equal, and two
     * empty strings compare equal too, so an empty saved ID matches an empty current ID.
     */
    fun isSameDeviceAndNetwork(
        context: Context,
        savedDeviceId: String,
        currentDeviceId: String,
        savedNetworkId: String,
        currentNetworkId: String
    ): Boolean {
        val isSameDevice = TextUtils.equals(savedDeviceId, currentDeviceId)
        val isSameNetwork = TextUtils.equals(savedNetworkId, currentNetworkId)

        return isSameDevice && isSameNetwork
    }
    /**
     * 网络类型常量定义
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        TYPE_UNKNOWN, TYPE_WIFI,
        TYPE_2G, TYPE_3G, TYPE_4G, TYPE_5G,
        TYPE_ETHERNET, TYPE_BLUETOOTH,
        TYPE_VPN, TYPE_WIFI_MOBILE_HOTSPOT,
        TYPE_NO_NETWORK
    )
    annotation class NetworkType

    // 基础网络类型
    const val TYPE_UNKNOWN = 0        // 未知网络
    const val TYPE_WIFI = 1           // WiFi
    const val TYPE_2G = 2             // 2G移动网络
    const val TYPE_3G = 3             // 3G移动网络
    const val TYPE_4G = 4             // 4G移动网络
    const val TYPE_5G = 5             // 5G移动网络

    // 特殊网络类型
    const val TYPE_ETHERNET = 6       // 以太网
    const val TYPE_BLUETOOTH = 7      // 蓝牙网络共享
    const val TYPE_VPN = 8            // VPN网络
    const val TYPE_WIFI_MOBILE_HOTSPOT = 9  // 设备开启WiFi热点

    // 无网络状态
    const val TYPE_NO_NETWORK = 10    // 无网络连接

    /**
     * 获取当前网络类型
     */
    fun getNetworkType(context: Context): Int {
        // A missing ConnectivityManager is reported as TYPE_NO_NETWORK (10), not TYPE_UNKNOWN.
        // TYPE_UNKNOWN (0) is kept for a present network whose kind is not recognised.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return TYPE_NO_NETWORK

        // ConnectivityManager.activeNetwork exists from API 23; older devices go through the
        // deprecated NetworkInfo path. Both paths return the same NetworkType constants.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getNetworkTypeModern(context, cm)
        } else {
            getNetworkTypeLegacy(context, cm)
        }
    }

    /**
     * Android 6.0+ 获取网络类型
     */
    private fun getNetworkTypeModern(context: Context, cm: ConnectivityManager): Int {
        // Having no active network, or no capabilities for it, maps to TYPE_NO_NETWORK in both
        // cases.
        val activeNetwork = cm.activeNetwork ?: return TYPE_NO_NETWORK
        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return TYPE_NO_NETWORK

        // Branch order decides ties. A network reporting several transports, for instance WiFi
        // plus VPN, is classed by the first matching branch. TYPE_VPN is therefore returned only
        // when none of WiFi, cellular, ethernet or Bluetooth is present.
        return when {
            // WiFi
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                // On Q+ this reports a hotspot whenever WiFi is enabled and the active WiFi
                // network lacks NOT_METERED. That rule decides between
                // TYPE_WIFI_MOBILE_HOTSPOT and TYPE_WIFI here.
                if (isWifiHotspot(context)) TYPE_WIFI_MOBILE_HOTSPOT else TYPE_WIFI
            }

            // 移动网络
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                // Cellular is refined to a generation through TelephonyManager, separately from
                // the active network's capabilities. The result can therefore be TYPE_UNKNOWN, or
                // TYPE_WIFI for IWLAN, even on a cellular transport.
                getMobileNetworkGeneration(context)
            }

            // 以太网
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                TYPE_ETHERNET
            }

            // 蓝牙
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                TYPE_BLUETOOTH
            }

            // VPN
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                TYPE_VPN
            }

            else -> TYPE_UNKNOWN
        }
    }

    /**
     * 旧版本兼容实现
     */
    @Suppress("DEPRECATION")
    private fun getNetworkTypeLegacy(context: Context, cm: ConnectivityManager): Int {
        val activeNetworkInfo = cm.activeNetworkInfo ?: return TYPE_NO_NETWORK

        // A NetworkInfo that exists but is not connected, for example while still connecting, is
        // treated as no network.
        if (!activeNetworkInfo.isConnected) {
            return TYPE_NO_NETWORK
        }

        return when (activeNetworkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> {
                if (isWifiHotspot(context)) TYPE_WIFI_MOBILE_HOTSPOT else TYPE_WIFI
            }
            ConnectivityManager.TYPE_MOBILE -> {
                // Uses the NetworkInfo overload, which reads the subtype from the active
                // connection instead of querying TelephonyManager.
                getMobileNetworkGenerationLegacy(activeNetworkInfo)
            }
            ConnectivityManager.TYPE_ETHERNET -> TYPE_ETHERNET
            ConnectivityManager.TYPE_BLUETOOTH -> TYPE_BLUETOOTH
            ConnectivityManager.TYPE_VPN -> TYPE_VPN
            else -> TYPE_UNKNOWN
        }
    }

    /**
     * 获取移动网络代际类型
     */
    private fun getMobileNetworkGeneration(context: Context): Int {
        // Returns TYPE_UNKNOWN when there is no TelephonyManager. Any exception from the query
        // below also maps to TYPE_UNKNOWN.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return TYPE_UNKNOWN

        return try {
            // Q and above read dataNetworkType, older releases the deprecated networkType; both
            // feed the same 2G/3G/4G/5G buckets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getMobileNetworkGenerationModern(tm)
            } else {
                getMobileNetworkGenerationLegacy(tm)
            }
        } catch (e: Exception) {
            TYPE_UNKNOWN
        }
    }

    /**
     * Android 10+ 获取移动网络代际
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun getMobileNetworkGenerationModern(tm: TelephonyManager): Int {
        // NETWORK_TYPE_IWLAN maps to TYPE_WIFI, so a cellular-transport network can come back as
        // WiFi from here. Technologies not listed, such as NETWORK_TYPE_IDEN, fall to
        // TYPE_UNKNOWN.
        return when (tm.dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> TYPE_UNKNOWN
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GSM -> TYPE_2G

            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> TYPE_3G

            TelephonyManager.NETWORK_TYPE_LTE -> TYPE_4G

            TelephonyManager.NETWORK_TYPE_NR -> TYPE_5G  // 5G NSA/SA

            TelephonyManager.NETWORK_TYPE_IWLAN -> TYPE_WIFI  // WiFi Calling

            else -> TYPE_UNKNOWN
        }
    }

    /**
     * 旧版本获取移动网络代际
     */
    @Suppress("DEPRECATION")
    private fun getMobileNetworkGenerationLegacy(tm: TelephonyManager): Int {
        // Delegates to getNetworkTypeFromInt, whose table matches the Q+ mapping, including IWLAN
        // to TYPE_WIFI.
        return getNetworkTypeFromInt(tm.networkType)
    }

    /**
     * 旧版本获取移动网络代际（从NetworkInfo）
     */
    @Suppress("DEPRECATION")
    private fun getMobileNetworkGenerationLegacy(networkInfo: NetworkInfo): Int {
        // Same buckets as the TelephonyManager tables, except that NETWORK_TYPE_IWLAN is not
        // listed. On this path it yields TYPE_UNKNOWN rather than TYPE_WIFI.
        return when (networkInfo.subtype) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> TYPE_UNKNOWN
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GSM -> TYPE_2G

            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> TYPE_3G

            TelephonyManager.NETWORK_TYPE_LTE -> TYPE_4G

            TelephonyManager.NETWORK_TYPE_NR -> TYPE_5G

            else -> TYPE_UNKNOWN
        }
    }

    /**
     * 从TelephonyManager的networkType值映射到自定义类型
     */
    @Suppress("DEPRECATION")
    private fun getNetworkTypeFromInt(networkType: Int): Int {
        // Shared int-to-type table for the pre-Q TelephonyManager path. A value missing from the
        // table, or NETWORK_TYPE_UNKNOWN, gives TYPE_UNKNOWN.
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> TYPE_UNKNOWN

            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GSM -> TYPE_2G

            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> TYPE_3G

            TelephonyManager.NETWORK_TYPE_LTE -> TYPE_4G

            TelephonyManager.NETWORK_TYPE_NR -> TYPE_5G

            TelephonyManager.NETWORK_TYPE_IWLAN -> TYPE_WIFI

            else -> TYPE_UNKNOWN
        }
    }

    /**
     * 检测是否开启了WiFi热点
     */
    fun isWifiHotspot(context: Context): Boolean {
        // API 26 splits the paths: O and later use isWifiHotspotModern, while older releases try
        // three reflective WifiManager methods in turn.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isWifiHotspotModern(context)
        } else {
            isWifiHotspotReflection(context)
        }
    }

    /**
     * Android 8.0+ 的热点检测
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun isWifiHotspotModern(context: Context): Boolean {
        // Any exception from reflection or the system service gives false. On O to P, a null
        // WifiManager leaves both method and result null, which also ends as false.
        return try {
            val wifiManager = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as? WifiManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+: 通过ConnectivityManager检测
                wifiManager?.isWifiEnabled == true && checkHotspotViaConnectivityManager(context)
            } else {
                // Android 8.0-9.0: 使用反射
                @Suppress("PrivateApi")
                val method: Method? = wifiManager?.javaClass
                    ?.getDeclaredMethod("isWifiApEnabled")
                // getDeclaredMethod only finds methods declared on the runtime class of
                // WifiManager. If isWifiApEnabled is absent it throws NoSuchMethodException, which
                // the catch turns into false. Setting accessible allows a non-public method to be
                // invoked.
                method?.isAccessible = true
                val result = method?.invoke(wifiManager)
                // A null or non-Boolean result counts as not a hotspot.
                result as? Boolean ?: false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Android 10+ 通过ConnectivityManager检测热点
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun checkHotspotViaConnectivityManager(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            cm?.let {
                // This return exits checkHotspotViaConnectivityManager with false when there is no
                // active network. A null ConnectivityManager reaches the elvis operator and is
                // also false.
                val activeNetwork = it.activeNetwork ?: return false
                val capabilities = it.getNetworkCapabilities(activeNetwork)

                // 当前网络为WiFi传输且为计费网络时视为热点
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true &&
                        !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 旧版本热点检测（反射）
     */
    @Suppress("PrivateApi", "DEPRECATION")
    private fun isWifiHotspotReflection(context: Context): Boolean {
        return try {
            val wifiManager = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return false

            // 尝试多种方法检测
            val methods = listOf(
                ::checkViaGetWifiApState,
                ::checkViaIsWifiApEnabled,
                ::checkViaIsWifiApOn
            )

            // any stops at the first check that returns true. Each check catches its own
            // exceptions, so a method missing on the device just yields false and the next one in
            // the listed order is tried.
            methods.any { it(wifiManager) }
        } catch (e: Exception) {
            false
        }
    }

    private fun checkViaGetWifiApState(wifiManager: WifiManager): Boolean {
        return try {
            val method = wifiManager.javaClass.getDeclaredMethod("getWifiApState")
            method.isAccessible = true
            // The hard cast to Int throws if the reflective result is not an Int; the catch below
            // turns that into false.
            val state = method.invoke(wifiManager) as Int
            // 仅状态 13 视为热点已开启
            when (state) {
                13 -> true
                12 -> false
                11 -> false
                10 -> false
                14 -> false
                in 10..13 -> state >= 12
                else -> false
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun checkViaIsWifiApEnabled(wifiManager: WifiManager): Boolean {
        return try {
            val method = wifiManager.javaClass.getDeclaredMethod("isWifiApEnabled")
            method.isAccessible = true
            // Same reflection pattern as checkViaGetWifiApState, but for a Boolean method; a null
            // or non-Boolean result is false.
            val result = method.invoke(wifiManager) as? Boolean ?: false
            result
        } catch (e: Exception) {
            false
        }
    }

    private fun checkViaIsWifiApOn(wifiManager: WifiManager): Boolean {
        return try {
            val method = wifiManager.javaClass.getDeclaredMethod("isWifiApOn")
            method.isAccessible = true
            // Last fallback in the chain, handled the same way: any missing method or odd result
            // gives false.
            val result = method.invoke(wifiManager) as? Boolean ?: false
            result
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取网络类型的人类可读名称
     */
    fun getNetworkTypeName(@NetworkType networkType: Int): String {
        // Any value outside the listed constants, TYPE_UNKNOWN included, gets the unknown-network
        // label.
        return when (networkType) {
            TYPE_WIFI -> "WiFi"
            TYPE_WIFI_MOBILE_HOTSPOT -> "WiFi热点"
            TYPE_2G -> "2G"
            TYPE_3G -> "3G"
            TYPE_4G -> "4G"
            TYPE_5G -> "5G"
            TYPE_ETHERNET -> "以太网"
            TYPE_BLUETOOTH -> "蓝牙"
            TYPE_VPN -> "VPN"
            TYPE_NO_NETWORK -> "无网络"
            else -> "未知网络"
        }
    }

    /**
     * 获取更详细的网络信息
     */
    fun getDetailedNetworkInfo(context: Context): Map<String, Any?> {
        // Keys are added only when their source is available, so readers must handle absent keys.
        // Transport and capability data need API 23 and a non-null NetworkCapabilities, the
        // telephony keys need a TelephonyManager, and the dataNetworkType keys need API 28.
        val info = mutableMapOf<String, Any?>()

        // 基础类型
        val type = getNetworkType(context)
        info["networkType"] = type
        info["networkTypeName"] = getNetworkTypeName(type)
        // isWifiHotspot is queried independently of networkType above. isHotspot can therefore be
        // true while networkType is not TYPE_WIFI_MOBILE_HOTSPOT, for example on a cellular
        // connection below Q when reflection reports an enabled access point.
        info["isHotspot"] = isWifiHotspot(context)

        // 网络能力信息（Android 6.0+）
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(activeNetwork)

            capabilities?.let {
                // 传输类型
                val transports = mutableListOf<String>()
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) transports.add("WIFI")
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) transports.add("蜂窝")
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) transports.add("以太网")
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) transports.add("蓝牙")
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) transports.add("VPN")
                info["transports"] = transports

                // 速度信息
                info["downstreamBandwidth"] = it.linkDownstreamBandwidthKbps
                // Both bandwidth values are the link estimates in Kbps that NetworkCapabilities
                // reports, not measured throughput.
                info["upstreamBandwidth"] = it.linkUpstreamBandwidthKbps

                // 网络质量能力
                info["hasInternet"] = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                info["isValidated"] = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

                // This list shadows the outer capabilities value inside the let. The
                // NetworkCapabilities is still read through it, and only the stored list of names
                // uses this name.
                val capabilities = mutableListOf<String>()
                if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) capabilities.add("INTERNET")
                if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) capabilities.add("VALIDATED")
                if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)) capabilities.add("NOT_ROAMING")
                if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED)) capabilities.add("NOT_CONGESTED")
                if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)) capabilities.add("NOT_SUSPENDED")
                info["capabilities"] = capabilities
            }
        }

        // 移动网络特定信息
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        if (tm != null) {
            try {
                // 运营商信息
                info["simOperator"] = tm.simOperator ?: "无"
                // The elvis defaults apply only to null; an empty operator string is stored
                // unchanged.
                info["simOperatorName"] = tm.simOperatorName ?: "无"
                info["networkOperator"] = tm.networkOperator ?: "无"
                info["networkOperatorName"] = tm.networkOperatorName ?: "无"

                // 精确网络类型（Android 9.0+）
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On API 28 and up, the raw TelephonyManager constant is stored alongside its
                    // text name from getNetworkTypeNameFromInt.
                    val dataNetworkType = tm.dataNetworkType
                    info["dataNetworkType"] = dataNetworkType
                    info["dataNetworkTypeName"] = getNetworkTypeNameFromInt(dataNetworkType)
                }

                // 基站信息数量
                info["cellInfoCount"] = tm.allCellInfo?.size ?: 0

            } catch (e: SecurityException) {
                // The error is recorded under telephonyError. Keys written before the throw
                // remain, so the map can hold only part of the operator fields.
                info["telephonyError"] = "权限不足"
            } catch (e: Exception) {
                info["telephonyError"] = "获取失败: ${e.message}"
            }
        }

        return info
    }

    /**
     * 从TelephonyManager的networkType值获取名称
     */
    @Suppress("DEPRECATION")
    private fun getNetworkTypeNameFromInt(networkType: Int): String {
        // Values not listed fall to the last branch, which embeds the raw number; 99, for example,
        // becomes "其他 (99)".
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> "未知"
            TelephonyManager.NETWORK_TYPE_GPRS -> "GPRS (2G)"
            TelephonyManager.NETWORK_TYPE_EDGE -> "EDGE (2G)"
            TelephonyManager.NETWORK_TYPE_UMTS -> "UMTS (3G)"
            TelephonyManager.NETWORK_TYPE_CDMA -> "CDMA (2G)"
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> "EV-DO Rev. 0 (3G)"
            TelephonyManager.NETWORK_TYPE_EVDO_A -> "EV-DO Rev. A (3G)"
            TelephonyManager.NETWORK_TYPE_1xRTT -> "1xRTT (2G)"
            TelephonyManager.NETWORK_TYPE_HSDPA -> "HSDPA (3G)"
            TelephonyManager.NETWORK_TYPE_HSUPA -> "HSUPA (3G)"
            TelephonyManager.NETWORK_TYPE_HSPA -> "HSPA (3G)"
            TelephonyManager.NETWORK_TYPE_IDEN -> "iDEN (2G)"
            TelephonyManager.NETWORK_TYPE_EVDO_B -> "EV-DO Rev. B (3G)"
            TelephonyManager.NETWORK_TYPE_LTE -> "LTE (4G)"
            TelephonyManager.NETWORK_TYPE_EHRPD -> "eHRPD (3G)"
            TelephonyManager.NETWORK_TYPE_HSPAP -> "HSPA+ (3G)"
            TelephonyManager.NETWORK_TYPE_GSM -> "GSM (2G)"
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "TD-SCDMA (3G)"
            TelephonyManager.NETWORK_TYPE_IWLAN -> "IWLAN (WiFi)"
            TelephonyManager.NETWORK_TYPE_NR -> "NR (5G)"
            else -> "其他 ($networkType)"
        }
    }

    /**
     * 判断当前是否有可用的网络连接（包括移动数据和WiFi）
     */
    fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false

        // On API 23+, both INTERNET and VALIDATED are required. A network that has not passed the
        // system connectivity check, such as one behind a captive portal, gives false. The legacy
        // path only asks whether the active NetworkInfo is connected.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false

            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } else {
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.isConnected == true
        }
    }

    /**
     * 判断是否是高速网络（WiFi、4G/5G或以太网）
     */
    fun isHighSpeedNetwork(context: Context): Boolean {
        // Hotspot, VPN, Bluetooth, 2G, 3G and TYPE_UNKNOWN all count as not high speed.
        val type = getNetworkType(context)
        return type == TYPE_WIFI || type == TYPE_4G || type == TYPE_5G || type == TYPE_ETHERNET
    }

    /**
     * 判断是否是移动数据网络
     */
    fun isMobileNetwork(context: Context): Boolean {
        // Only the four cellular generations count. A cellular link reported as TYPE_UNKNOWN, or
        // mapped to TYPE_WIFI through IWLAN, does not.
        val type = getNetworkType(context)
        return type == TYPE_2G || type == TYPE_3G || type == TYPE_4G || type == TYPE_5G
    }

    /**
     * 判断是否是WiFi网络
     */
    fun isWifiNetwork(context: Context): Boolean {
        // Includes the hotspot case, which getNetworkType reports instead of TYPE_WIFI when
        // hotspot detection fires.
        val type = getNetworkType(context)
        return type == TYPE_WIFI || type == TYPE_WIFI_MOBILE_HOTSPOT
    }

    /**
     * 获取网络速度等级
     * @return 0: 无网络, 1: 2G/未知, 2: 3G/蓝牙, 3: VPN, 4: 4G/WiFi热点, 5: WiFi/5G/以太网
     */
    fun getNetworkSpeedLevel(context: Context): Int {
        // TYPE_UNKNOWN and any other unlisted value share level 1 with 2G. For example, an
        // ethernet link gives 5 and a detected hotspot gives 4.
        return when (getNetworkType(context)) {
            TYPE_NO_NETWORK -> 0
            TYPE_2G -> 1
            TYPE_3G, TYPE_BLUETOOTH -> 2
            TYPE_VPN -> 3
            TYPE_4G, TYPE_WIFI_MOBILE_HOTSPOT -> 4
            TYPE_WIFI, TYPE_5G, TYPE_ETHERNET -> 5
            else -> 1
        }
    }

    /**
     * 获取网络信号强度等级（0-4，越高越好，失败返回-1）
     */
    fun getNetworkSignalLevel(context: Context): Int {
        // Every failure path, including reflection errors, returns -1, so 0 is a real reading of
        // the weakest level rather than an error.
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.let {
                val signalStrength = it.signalStrength
                // Proceeds when either a cellular SignalStrength exists or the connection is WiFi;
                // with neither, the result is -1.
                if (signalStrength != null || isWifiNetwork(context)) {
                    // This queries the network type again, separately from any caller's earlier
                    // call. WiFi does not depend on the TelephonyManager signal strength.
                    when (getNetworkType(context)) {
                        // getLevel is looked up reflectively on the runtime class. A null
                        // signalStrength makes method null, and the result is -1.
                        TYPE_2G, TYPE_3G, TYPE_4G, TYPE_5G -> {
                            // 移动网络，通过反射获取信号等级
                            val method = signalStrength?.javaClass?.getMethod("getLevel")
                            (method?.invoke(signalStrength) as? Int) ?: -1
                        }
                        TYPE_WIFI, TYPE_WIFI_MOBILE_HOTSPOT -> {
                            // WiFi 使用 RSSI 换算信号等级
                            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                            val wifiInfo = wifiManager?.connectionInfo
                            // With no connection info, the RSSI defaults to -100, which
                            // calculateSignalLevel with 5 levels turns into 0; results range from
                            // 0 to 4.
                            val rssi = wifiInfo?.rssi ?: -100
                            WifiManager.calculateSignalLevel(rssi, 5)
                        }
                        else -> -1
                    }
                } else {
                    -1
                }
            } ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    fun getNowNetworkType(context: Context): String {
        // Uses the deprecated NetworkInfo API on every release and returns its typeName, for
        // example WIFI or MOBILE. A missing manager, no active or unconnected network, and any
        // exception all give an empty string.
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    return activeNetworkInfo.typeName // 返回网络类型字符串
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun getScreenSizeInDp(): String {
        // Resources.getSystem needs no Context. The values are widthPixels and heightPixels
        // unchanged, so a 1080 by 2340 screen returns "1080x2340" with no density conversion.
        val metrics = Resources.getSystem().displayMetrics
        val widthDp = metrics.widthPixels
        val heightDp = metrics.heightPixels
        return "${widthDp}x${heightDp}"
    }
}
