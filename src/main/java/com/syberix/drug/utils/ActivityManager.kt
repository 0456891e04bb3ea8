package com.syberix.drug.utils

import android.app.Activity
import java.util.WeakHashMap

/**
 * Tracks activities in weak-keyed maps, so a collected activity drops out even if removeActivity
 * was never called for it. addActivity gives each add an increasing sequence number, and
 * getTopActivity uses it to pick the live activity added last. The class-based methods call
 * finish() without removing entries.
 */
object ActivityManager {

    private val activities = WeakHashMap<Activity, Boolean>()

    /**
     * Sequence number of each add, used to tell which tracked activity was opened last.
     */
    private val addOrder = WeakHashMap<Activity, Long>()
    private var addCounter = 0L

    fun addActivity(activity: Activity) {
        activities[activity] = true
        // Adding the same activity again gives it a new, higher number, so it counts as newest
        // again.
        addOrder[activity] = addCounter++
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Only exact class matches are finished (subclasses are not), and entries remain until removed
     * or collected.
     */
    fun removeActivity(clazz: Class<*>) {
        val iterator = activities.keys.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (activity.javaClass == clazz) {
                activity.finish()
            }
        }
    }

    fun finishAllExcept(clazz: Class<*>, excludeAlso: List<Class<*>> = emptyList()) {
        for (activity in activities.keys) {
            if (activity.javaClass != clazz && !excludeAlso.contains(activity.javaClass)) {
                activity.finish()
            }
        }
    }

    fun finishAll() {
        for (activity in activities.keys) {
            activity.finish()
        }
    }

    fun getTopActivity(): Activity? {
        var top: Activity? = null
        for (activity in activities.keys) {
            // With A added as 0 and B as 1, B is returned unless B is finishing or destroyed, in
            // which case A is returned. A missing sequence number counts as 0.
            if (!activity.isFinishing && !activity.isDestroyed &&
                (top == null || (addOrder[activity] ?: 0L) >= (addOrder[top] ?: 0L))
            ) {
                top = activity
            }
        }
        return top
    }

    fun isActivityInStack(clazz: Class<*>): Boolean {
        for (activity in activities.keys) {
            if (activity.javaClass == clazz && !activity.isFinishing && !activity.isDestroyed) {
                return true
            }
        }
        return false
    }
}
