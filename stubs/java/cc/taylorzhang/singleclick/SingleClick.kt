// Stand-in for the singleclick library: a click listener that drops repeat clicks within a short interval.
package cc.taylorzhang.singleclick

import android.os.SystemClock
import android.view.View

fun <T : View> T.onSingleClick(interval: Long = 500L, listener: (T) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == null || now - last!! >= interval) {
            last = now
            listener(this)
        }
    }
}
