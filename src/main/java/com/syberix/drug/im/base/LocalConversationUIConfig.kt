package com.syberix.drug.im.base

/** How the local conversation list looks; set through LocalConversationKitClient. */
class LocalConversationUIConfig {
    var showTitleBar: Boolean = true
}
