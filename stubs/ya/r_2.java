// Stand-in for ExoPlayer's DefaultAnalyticsCollector (obfuscated ya.r_2): makes the current event
// time (S) and sends an event to its listeners (T).
package ya;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public interface Listener {
        void onEvent(b_2 eventTime, int eventId, Object event);
    }

    public final List<Listener> listeners = new ArrayList<>();

    public b_2 S() {
        // Holds only the realtime; ExoPlayer's also carries timeline and position.
        return new b_2(SystemClock.elapsedRealtime());
    }

    public void T(b_2 eventTime, int eventId, Object event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onEvent(eventTime, eventId, event);
        }
    }
}
