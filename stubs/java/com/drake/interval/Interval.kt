// Stand-in for the Interval library: counts from start to end, one tick per period, on the main thread.
package com.drake.interval

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

open class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private var count = start
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            subscribers.forEach { it(count) }
            if (count == end) {
                running = false
                finishers.forEach { it(count) }
                return
            }
            count += if (end > start) 1 else -1
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval = apply { subscribers += block }

    fun finish(block: Interval.(Long) -> Unit): Interval = apply { finishers += block }

    fun life(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == event) cancel() })
    }

    fun start(): Interval = apply {
        if (running) return@apply
        running = true
        count = start
        handler.postDelayed(tick, unit.toMillis(initialDelay))
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }
}
