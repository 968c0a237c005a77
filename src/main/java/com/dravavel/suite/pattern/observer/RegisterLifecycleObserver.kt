/*
 * Keeps a FileListenerEntry registered with a BaseFileListener for the span of a lifecycle. The
 * entry is added to the listener collection on create and removed on destroy, and the observer
 * then detaches itself from the lifecycle it was given.
 */
package com.dravavel.suite.pattern.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

import listener.BaseFileListener
import listener.FileListenerEntry

class RegisterLifecycleObserver(
    private val observable: BaseFileListener,
    private val observer: FileListenerEntry,
    private val lifecycle: Lifecycle
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onCreate(owner: LifecycleOwner) {
        // The listeners collection is cast to a mutable one so it can be edited in place; the
        // contains check stops a repeated create from adding the entry twice.
        val observers = observable.listeners.A as MutableCollection<FileListenerEntry>
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    override fun onDestroy(source: LifecycleOwner) {
        // Removal runs only if the entry is present, so a destroy without a matching create leaves
        // the collection unchanged.
        val observers = observable.listeners.A as MutableCollection<FileListenerEntry>
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
        // Stop watching the lifecycle once the observer is unregistered
        lifecycle.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }
}
