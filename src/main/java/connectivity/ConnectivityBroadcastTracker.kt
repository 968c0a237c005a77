/*
 * Reads connectivity from the ConnectivityManager system service and re-reads it on each
 * connectivity-change broadcast: e supplies the matching filter, and f takes the value from a and
 * passes it to b.
 */
package connectivity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.impl.utils.taskexecutor.TaskExecutor as a_2
import app.state4.t_2
import connectivity.d_2
import connectivity.j_2

/**
 * Tracks connectivity through connectivity-change broadcasts.
 */
class ConnectivityBroadcastTracker(
    context: Context,
    taskExecutor: a_2
) : d_2(context, taskExecutor) {

    val connectivityManager =
        b.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun e(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    override fun f(intent: Intent) {
        // Intents with any other action are ignored, so only the filter's own action causes a
        // fresh read.
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            t_2.a()
            val networkState = a()
            b(networkState)
        }
    }

    override fun a(): Any {
        return j_2.a(connectivityManager)
    }
}
