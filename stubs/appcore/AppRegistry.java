// Stand-in for Firebase's component registry (FirebaseApp.getInstance().get(Class)): offline it
// offers the one component the app asks for, crash reporting, made on first use.
package appcore;

import java.util.HashMap;
import java.util.Map;

import crashreport.CrashReporting;

public final class AppRegistry {
    private static final AppRegistry INSTANCE = new AppRegistry();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppRegistry() {
    }

    /**
     * Always gives the one registry, unlike FirebaseApp.getInstance, which throws when no default
     * app was initialized.
     */
    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    /** The component of this type, or null when none is registered. */
    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null && type == CrashReporting.class) {
            component = new CrashReporting();
            components.put(type, component);
        }
        return component;
    }
}
