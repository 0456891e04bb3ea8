package com.syberix.drug.im.base

/** Holds the config the local conversation list applies when its view is built. */
object LocalConversationKitClient {
    private var config = LocalConversationUIConfig()

    @JvmStatic
    fun setConversationUIConfig(config: LocalConversationUIConfig) {
        this.config = config
    }

    @JvmStatic
    fun getConversationUIConfig(): LocalConversationUIConfig = config
}
