/*
 * Builds a pipe-separated string describing the current network: transport type, IPv4 subnet, IPv4
 * default gateway, sorted IPv4 DNS servers, a VPN flag and the current time in milliseconds.
 * buildNetworkId looks up the active network once and passes its capabilities and link properties
 * to helpers. Each helper returns "unknown" or an empty value when its input is null, so every key
 * always appears in the same order.
 */
package com.syberix.drug.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import java.net.Inet4Address

object NetworkIdBuilder {
    fun buildNetworkId(context: Context): String {
        val now = System.currentTimeMillis()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm == null) {
            // Uses the same key layout as the full result, with empty values, so either form
            // parses the same way.
            return "v=1|nt=unknown|sub=|gw=|dns=|vpn=0|ts=$now"
        }

        val network = getCurrentNetwork(cm)
        val caps = network?.let { cm.getNetworkCapabilities(it) }
        val linkProps = network?.let { cm.getLinkProperties(it) }

        val networkType = getNetworkType(caps)
        val subnet = getSubnet(linkProps)
        val gateway = getGateway(linkProps)
        val dns = getDnsList(linkProps)
        // Checked apart from nt because getNetworkType tests wifi and cellular first, so a network
        // with both wifi and VPN transports yields nt=wifi and vpn=1.
        val isVpn = caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

        return "v=1|nt=$networkType|sub=$subnet|gw=$gateway|dns=$dns|vpn=${if (isVpn) 1 else 0}|ts=$now"
    }

    private fun getCurrentNetwork(cm: ConnectivityManager): Network? {
        // activeNetwork exists only from API 23, so older devices take the first network reported
        // as connected.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cm.activeNetwork
        } else {
            @Suppress("DEPRECATION")
            cm.allNetworks.firstOrNull { cm.getNetworkInfo(it)?.isConnected == true }
        }
    }

    private fun getNetworkType(caps: NetworkCapabilities?): String {
        if (caps == null) return "unknown"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "bluetooth"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
            else -> "unknown"
        }
    }

    private fun getSubnet(linkProps: LinkProperties?): String {
        val linkAddress = getIpv4LinkAddress(linkProps) ?: return ""
        val ipv4 = linkAddress.address as? Inet4Address ?: return ""
        val prefixLength = linkAddress.prefixLength

        val ipInt = ipv4ToInt(ipv4)
        val mask = prefixToMask(prefixLength)
        val networkInt = ipInt and mask

        return "${intToIpv4(networkInt)}/$prefixLength"
    }

    private fun getGateway(linkProps: LinkProperties?): String {
        val defaultRoute = linkProps?.routes?.firstOrNull { route ->
            route.isDefaultRoute && route.gateway is Inet4Address && route.gateway?.isAnyLocalAddress == false
        }
        return defaultRoute?.gateway?.hostAddress ?: ""
    }

    private fun getDnsList(linkProps: LinkProperties?): String {
        val dns = linkProps?.dnsServers ?: return ""
        // Sorting makes the value independent of the order in which the servers are reported.
        return dns.filterIsInstance<Inet4Address>()
            .mapNotNull { it.hostAddress }
            .sorted()
            .joinToString(",")
    }

    private fun getIpv4LinkAddress(linkProps: LinkProperties?): LinkAddress? {
        return linkProps?.linkAddresses?.firstOrNull { it.address is Inet4Address && !it.address.isLoopbackAddress }
    }

    private fun ipv4ToInt(addr: Inet4Address): Int {
        val a = addr.address
        // The and 0xFF masks undo byte sign extension, e.g. byte -64 becomes 192 instead of a
        // negative Int that would set all the upper bits.
        return ((a[0].toInt() and 0xFF) shl 24) or
                ((a[1].toInt() and 0xFF) shl 16) or
                ((a[2].toInt() and 0xFF) shl 8) or
                (a[3].toInt() and 0xFF)
    }

    private fun intToIpv4(ip: Int): String {
        return "${ip ushr 24 and 0xFF}.${ip ushr 16 and 0xFF}.${ip ushr 8 and 0xFF}.${ip and 0xFF}"
    }

    private fun prefixToMask(prefixLength: Int): Int {
        // Prefix 0 would need a shift by 32, which Int shifts reduce to a shift by 0 that leaves
        // all ones, so it is mapped to 0 explicitly; e.g. prefix 20 gives -1 shl 12 = 0xFFFFF000.
        return if (prefixLength <= 0) 0 else if (prefixLength >= 32) -1 else -1 shl (32 - prefixLength)
    }
}
