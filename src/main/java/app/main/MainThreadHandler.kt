/*
 * Supplies a coroutine dispatcher on the main looper and builds asynchronous main-thread handlers.
 * Reflection chooses the handler factory by API level, and any failure while building the
 * dispatcher leaves it null instead of throwing during object initialisation.
 */
package app.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    /**
     * Null whenever the reflective handler creation throws, so users must handle a missing
     * dispatcher.
     */
    private val wrapper = runCatching {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Builds an asynchronous handler: createAsync on API 28+, the hidden async constructor below that.
    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            ).invoke(null, looper) as Handler
        } else {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (_: NoSuchMethodException) {
                // Falls back to an ordinary synchronous handler when the hidden constructor is
                // absent.
                return Handler(looper)
            }
            // Passes no callback, with true as the async flag.
            constructor.newInstance(looper, null, true)
        }
    }
}
