/*
 * Holds the shared state for sending a database's table invalidations to a bound service. The
 * constructor sets up two TrackerTasks with ids 0 and 1 and a TableObserver over the table names
 * from the database's tableIds keys. It then binds the service with BIND_AUTO_CREATE through the
 * application context. TableObserver reads stopped, service and version, and sends nothing while
 * service is null.
 */
package app.tracker

import android.content.Context
import android.content.Intent
import android.support.v4.media.m_2
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Binds the invalidation service and observes the tables of the given database.
 */
class InvalidationTracker(
        context: Context,
        name: String,
        /**
         * Intent used to bind the invalidation service.
         */
        intent: Intent,
        database: AppComponent,
        executor: Executor
) {

    internal val name: String

    /**
     * Sent to the service together with the invalidated tables.
     */
    internal var version: Int = 0

    internal val database: AppComponent

    internal val executor: Executor

    internal val tableObserver: TableObserver

    internal var service: MultiInstanceService? = null

    private val serviceConnection: InvalidationServiceConnection

    internal val syncTask: TrackerTask

    private val refreshTask: TrackerTask

    /**
     * Kept as an AtomicBoolean so it can be read across threads without locking.
     */
    internal val stopped = AtomicBoolean(false)

    init {
        // The application context keeps the binding from depending on a short-lived Context.
        val applicationContext = context.applicationContext
        this.name = name
        this.database = database
        this.executor = executor
        this.serviceConnection = InvalidationServiceConnection(this)
        val connection = m_2(1, this)
        this.syncTask = TrackerTask(this, 0)
        this.refreshTask = TrackerTask(this, 1)
        val tables = database.tableIds
        // The names come from the map's keys in the map's iteration order.
        val tableNames = tables.keys.toTypedArray()
        this.tableObserver = TableObserver(this, tableNames)
        // Binding happens last so every field is already set when connection callbacks arrive.
        applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }
}
