/*
 * Stands in for ServiceWorkerController under Robolectric. getInstance returns one controller
 * created with the companion object. Its settings remember each value set and start with default
 * caching, content access on, file access off and network loads allowed. Every test in the same
 * class loader shares that controller, so a setting changed in one test stays for later ones.
 */
package com.syberix.drug

import android.webkit.ServiceWorkerClient
import android.webkit.ServiceWorkerController
import android.webkit.ServiceWorkerWebSettings
import android.webkit.WebSettings
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The host's service-worker settings: Robolectric has no WebView provider, so ServiceWorkerController.getInstance() would throw. */
@Implements(ServiceWorkerController::class)
class ShadowServiceWorkerController {
    companion object {
        private val controller = object : ServiceWorkerController() {
            private val settings = object : ServiceWorkerWebSettings() {
                var cache = WebSettings.LOAD_DEFAULT; var content = true; var file = false; var block = false
                override fun setCacheMode(mode: Int) { cache = mode }
                override fun getCacheMode() = cache
                override fun setAllowContentAccess(allow: Boolean) { content = allow }
                override fun getAllowContentAccess() = content
                override fun setAllowFileAccess(allow: Boolean) { file = allow }
                override fun getAllowFileAccess() = file
                override fun setBlockNetworkLoads(flag: Boolean) { block = flag }
                override fun getBlockNetworkLoads() = block
            }
            override fun getServiceWorkerWebSettings() = settings
            override fun setServiceWorkerClient(client: ServiceWorkerClient?) {}
        }

        @JvmStatic @Implementation fun getInstance(): ServiceWorkerController = controller
    }
}
