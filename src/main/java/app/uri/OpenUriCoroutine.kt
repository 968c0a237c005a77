/*
 * Suspending extension that hands a Uri to fileUtils.openUri.
 */
package app.uri

import android.net.Uri

suspend fun WebFragmentNetwork.openUri(uri: Uri) {
    fileUtils.openUri(uri)
}
