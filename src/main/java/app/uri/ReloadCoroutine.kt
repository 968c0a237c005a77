/*
 * Suspending extension that returns whatever fileUtils.reload returns.
 */
package app.uri

suspend fun WebFragmentNetwork.reload() = fileUtils.reload()
