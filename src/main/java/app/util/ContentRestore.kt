/*
 * Top-level function, exposed to Java as a static method of ContentRestore, that sets the host's
 * primary data to LOADED.
 */
@file:JvmName("ContentRestore")

package app.util

import app.browser.ContentHost
import loading.LoadState

/**
 * The HOME tab restored its child screens: its content load (which waits for this step and the
 * stored content settings) may now show the stored content.
 */
fun restoreContent(host: ContentHost) {
    host.primaryData.value = LoadState.LOADED
}
