package com.syberix.drug.bean

/**
 * EventBus event for cart, VIP and login changes; type names the change ("change", "vip_change", "loginSuccess"...).
 */
data class EventCarChange(val type: String)
