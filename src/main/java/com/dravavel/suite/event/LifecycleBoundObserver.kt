/*
 * Wraps an EventListener together with the EventBus it belongs to. Once added to a lifecycle, this
 * wrapper unregisters its listener from that bus in onDestroy, and all its other callbacks are
 * empty.
 */
package com.dravavel.suite.event

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The listener is passed up to ObserverWrapper, whose observer property is what onDestroy hands to
 * the bus.
 */
internal class LifecycleBoundObserver(
    private val liveEvent: EventBus,
    val lifecycleOwner: LifecycleOwner?,
    observer: EventListener
) : ObserverWrapper(observer), DefaultLifecycleObserver {

    // Drop the wrapped observer once its owner is destroyed
    override fun onDestroy(owner: LifecycleOwner) {
        liveEvent.removeObserver(observer)
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }
}
