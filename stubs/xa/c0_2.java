// Stand-in for ExoPlayer's ExoPlayerImpl internals (obfuscated xa.c0_2): its skip-silence flag (Z),
// its listener set (l) and its analytics collector (q).
package xa;

import java.util.ArrayList;
import java.util.List;

public final class c0_2 {
    /** Whether silence is skipped. */
    public boolean Z;
    public final Listeners l = new Listeners();
    /** The analytics collector (ya.r_2). */
    public Object q;

    /** The player's listener set: sendEvent(eventId, event) reaches every listener. */
    public static final class Listeners {
        public interface Listener {
            void onEvent(int eventId, Object event);
        }

        public final List<Listener> listeners = new ArrayList<>();

        public void l(int eventId, Object event) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onEvent(eventId, event);
            }
        }
    }
}
