/*
 * Forwards the LoadRequest to the holder's requestManager.v and returns its result.
 */
package app.coroutine

import request.LoadRequest

suspend fun loadSuspend(h: RequestHolder, r: LoadRequest): Any? {
    return h.requestManager.v(r)
}
