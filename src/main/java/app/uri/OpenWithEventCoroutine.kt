/*
 * Suspending extension passing a Uri and its triggering InputEvent to fileUtils.
 */
package app.uri

import android.net.Uri
import android.view.InputEvent

suspend fun WebFragmentNetwork.openWithEvent(uri: Uri, event: InputEvent) {
    fileUtils.openWithEvent(uri, event)
}
