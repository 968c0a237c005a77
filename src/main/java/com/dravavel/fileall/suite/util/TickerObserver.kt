/*
 * Ties a TickerPoster to a lifecycle: pausing restarts an enabled ticker and sets its pending
 * flag, and the next resume clears that flag and posts once.
 */
package com.dravavel.fileall.suite.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import ticker.TickerPoster

class TickerObserver(val ticker: TickerPoster) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * A running ticker is restarted and flagged, so the matching onResume posts exactly one tick.
     */
    override fun onPause(owner: LifecycleOwner) {
        if (ticker.enabled) {
            ticker.restart()
            ticker.pendingTick = true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // A resume without an earlier pause of an enabled ticker finds the flag false and posts
        // nothing.
        if (ticker.pendingTick) {
            ticker.pendingTick = false
            ticker.post()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
