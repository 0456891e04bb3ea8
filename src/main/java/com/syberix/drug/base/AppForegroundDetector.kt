/*
 * Reports when the app moves between foreground and background by counting started activities.
 * `init` creates one shared detector and registers it for activity lifecycle callbacks. Only the
 * count's change from zero to one, or from one to zero, flips `isForeground` and notifies the
 * listeners.
 */
package com.syberix.drug.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppForegroundDetector private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        var instance: AppForegroundDetector? = null
            private set

        fun init(application: Application): AppForegroundDetector {
            // The lock is taken only while `instance` is null. The second check inside it stops
            // two threads from each registering a detector.
            return instance ?: synchronized(this) {
                instance ?: run {
                    val detector = AppForegroundDetector()
                    this.instance = detector
                    application.registerActivityLifecycleCallbacks(detector)
                    detector
                }
            }
        }
    }

    /**
     * `LinkedHashSet` ignores a listener that is added twice and notifies listeners in the order
     * they were added.
     */
    private val listeners: MutableSet<OnForegroundChangeListener> = LinkedHashSet()
    /**
     * Counts activities between `onStart` and `onStop`. If a new screen starts before the old one
     * stops, the count goes 1→2→1, so no background event fires.
     */
    private var activityCount = 0
    private var isForeground = false

    fun addListener(listener: OnForegroundChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnForegroundChangeListener) {
        listeners.remove(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        activityCount++
        if (!isForeground && activityCount > 0) {
            isForeground = true
            notifyForegroundChange(true)
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        activityCount--
        if (isForeground && activityCount == 0) {
            isForeground = false
            notifyForegroundChange(false)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    private fun notifyForegroundChange(isForeground: Boolean) {
        for (listener in listeners) {
            listener.onForegroundChange(isForeground)
        }
    }

    interface OnForegroundChangeListener {
        fun onForegroundChange(isForeground: Boolean)
    }
}
