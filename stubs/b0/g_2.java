// Stand-in for androidx.core's ActivityRecreator statics (shrunk to b0.g_2): the hidden
// ActivityThread.performStopActivity methods, found by reflection (null where absent).
package b0;

import android.os.IBinder;

import java.lang.reflect.Method;

public final class g_2 {
    public static final Method d = find(IBinder.class, boolean.class, String.class);
    public static final Method e = find(IBinder.class, boolean.class);

    private g_2() {
    }

    private static Method find(Class<?>... parameters) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
