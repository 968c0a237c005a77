// Stand-in for WorkManager's Logger (restricted; shrunk to q2.t_2): a() is the process logger.
package q2;

import androidx.work.Logger;

public final class t_2 {
    private static final t_2 INSTANCE = new t_2();

    private t_2() {
    }

    public static t_2 a() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Logger.get().debug(tag, message);
    }
}
