package app.tracker

import android.os.RemoteException

/**
 * Forwards invalidated tables to the tracker's remote service.
 */
class TableObserver(
    private val tracker: InvalidationTracker,
    /** The table names this observer was created for. */
    val tables: Array<String>
) {

    /**
     * Sends the tables passed in, not the tables property. A RemoteException silently drops this
     * notification.
     */
    fun onInvalidated(tables: Set<String>) {
        val owner = tracker
        if (owner.stopped.get()) {
            // Nothing is sent once the tracker is stopped
            return
        }
        try {
            val remoteService = owner.service
            // Without a bound service the change is dropped, not queued.
            if (remoteService != null) {
                val version = owner.version
                val tablesArray = tables.toTypedArray()
                remoteService.notifyInvalidation(version, tablesArray)
            }
        } catch (ignored: RemoteException) { }
    }
}
