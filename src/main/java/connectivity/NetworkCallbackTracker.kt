/*
 * Follows connectivity through one network callback on the ConnectivityManager system service: c
 * and d hand that callback and manager to o_2.a and k_2.c, each catching IllegalArgumentException
 * and SecurityException, while a reads the current value from the same manager.
 */
package connectivity

import a3.k_2
import a3.o_2
import android.content.Context
import android.net.ConnectivityManager
import androidx.work.impl.utils.taskexecutor.TaskExecutor as a_2
import app.state4.t_2
import connectivity.f_2
import connectivity.h_2
import connectivity.j_2
import java.lang.IllegalArgumentException

/**
 * Tracks connectivity through a registered network callback.
 */
class NetworkCallbackTracker(
    context: Context,
    taskExecutor: a_2
) : f_2(context, taskExecutor) {

    val connectivityManager =
        b.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Made once per tracker, so d passes on the same callback object that c passed on.
     */
    val networkCallback = h_2(0, this)

    override fun c() {
        try {
            t_2.a()
            o_2.a(connectivityManager, networkCallback)
        } catch (e: IllegalArgumentException) {
            t_2.a()
        } catch (e: SecurityException) {
            t_2.a()
        }
    }

    override fun d() {
        try {
            t_2.a()
            k_2.c(connectivityManager, networkCallback)
        } catch (e: IllegalArgumentException) {
            t_2.a()
        } catch (e: SecurityException) {
            t_2.a()
        }
    }

    override fun a(): Any {
        return j_2.a(connectivityManager)
    }
}
