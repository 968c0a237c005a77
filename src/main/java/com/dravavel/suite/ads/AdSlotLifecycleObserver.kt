/*
 * Lifecycle observer that only acts when its owner is destroyed: it hides the ad slot, cancels any
 * content held by its native view, template view and native ad, and clears the native ad's content
 * value.
 */
package com.dravavel.suite.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.ads.slot.AdSlotController

class AdSlotLifecycleObserver(private val adSlot: AdSlotController) :
    DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        adSlot.hidden = true
        // Safe calls skip views or content that were never created.
        adSlot.nativeView?.content?.cancel()
        adSlot.templateView?.content?.cancel()
        adSlot.nativeAd?.apply {
            hidden = true
            val live = this.contentData
            // The current content is cancelled before the reference is dropped.
            live.value?.cancel()
            // Writing null only when a value is present avoids a redundant write.
            if (live.value != null) {
                live.value = null
            }
        }

    }
}
