/*
 * Follows NetworkCallbackTracker through one listener's lifetime against Robolectric's
 * ConnectivityManager shadow. Adding the listener delivers the connected state and registers
 * exactly one network callback. Firing onLost after clearing the active network delivers a
 * disconnected state. Removing that same listener leaves no callbacks registered.
 */
package connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

/** The callback tracker registers a default-network callback while listened to; a lost network is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkCallbackTrackerTest {

    @Test
    public void lostNetworkIsReportedAndCallbackDroppedWithLastListener() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCallbackTracker tracker =
                new NetworkCallbackTracker(context, new WorkManagerTaskExecutor(Runnable::run));
        List<Object> states = new ArrayList<>();
        // Kept in a variable so that the same instance can later be handed to removeListener.
        androidx.work.impl.constraints.ConstraintListener<Object> listener = states::add;
        tracker.addListener(listener);
        assertTrue(((NetworkState) states.get(0)).isConnected());
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());

        // Clearing the active network first makes the manager report no connection when the
        // callback fires; each registered callback, one here, is sent onLost with a fresh shadow
        // Network.
        shadowOf(manager).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        // Idling runs anything posted to the main looper before states.get(1) is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((NetworkState) states.get(1)).isConnected());

        tracker.removeListener(listener);
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
    }
}
