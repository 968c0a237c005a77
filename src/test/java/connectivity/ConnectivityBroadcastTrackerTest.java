/*
 * Runs ConnectivityBroadcastTracker under Robolectric with a connected default network. A listener
 * added to it gets the current state at once. Once the shadow manager has no active network and a
 * CONNECTIVITY_ACTION broadcast has gone out, the same listener gets a second, disconnected state.
 */
package connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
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

/** The broadcast tracker re-reads the network on a connectivity broadcast and hands the new state on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectivityBroadcastTrackerTest {

    @Test
    public void connectivityBroadcastReportsLostNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityBroadcastTracker tracker =
                new ConnectivityBroadcastTracker(context, new WorkManagerTaskExecutor(Runnable::run));
        List<Object> states = new ArrayList<>();
        tracker.addListener(states::add);
        // The first state arrives during addListener itself, before any broadcast.
        assertTrue(((NetworkState) states.get(0)).isConnected());

        shadowOf(manager).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast receivers run on the main looper, so the second state exists only after idling
        // it; the list then holds exactly two entries.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, states.size());
        assertFalse(((NetworkState) states.get(1)).isConnected());
    }
}
