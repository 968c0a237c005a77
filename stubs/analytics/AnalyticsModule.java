// Stand-in for Firebase Analytics' measurement module (analytics.AnalyticsModule): config flags,
// stored prefs, a log, the current screen and logged events, all kept on the device.
package analytics;

import android.os.Bundle;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashSet;

public class AnalyticsModule {
    public final Object service = new AnalyticsService();
    public boolean initialized = true;
    private final Config config = new Config();
    private final Prefs prefs = new Prefs();
    private final Logger logger = new Logger();
    private final Screens screens = new Screens();
    private final Events events = new Events();

    /**
     * Accepts any thread but the main one; Firebase's check demands its own measurement worker
     * thread.
     */
    public void assertWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void assertInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public Config config() {
        return this.config;
    }

    public Prefs prefs() {
        return this.prefs;
    }

    public Logger logger() {
        return this.logger;
    }

    public Screens screens() {
        return this.screens;
    }

    public Events events() {
        return this.events;
    }

    public static final class Config {
        public final HashSet<String> flags = new HashSet<>();
        public boolean disabled;

        public boolean getFlag(String app, String flag) {
            return this.flags.contains(flag);
        }

        public boolean isDisabled() {
            return this.disabled;
        }
    }

    public static final class LongPref {
        public long value;

        public void set(long value) {
            this.value = value;
        }
    }

    public static final class Prefs {
        public final LongPref lastEngagement = new LongPref();
    }

    public static final class Level {
        public final ArrayList<String> lines = new ArrayList<>();

        public void log(Object value, String message) {
            this.lines.add(message + ": " + value);
        }
    }

    public static final class Logger {
        public final Level verbose = new Level();
    }

    public static final class Screen {
        public final String name;
        public final String className;

        public Screen(String name, String className) {
            this.name = name;
            this.className = className;
        }
    }

    public static final class Screens {
        public Screen current;

        /** The current screen, or null (allowNull false still gives null when none is set). */
        public Screen current(boolean allowNull) {
            return this.current;
        }
    }

    public static final class Events {
        public final ArrayList<Bundle> logged = new ArrayList<>();

        public void logEvent(String origin, String name, Bundle params) {
            Bundle event = new Bundle(params);
            event.putString("_o", origin);
            event.putString("_n", name);
            this.logged.add(event);
        }
    }
}
