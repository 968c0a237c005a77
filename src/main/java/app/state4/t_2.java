/*
 * Holds one static method returning WorkManager's shared Logger; the class cannot be instantiated.
 */
package app.state4;

import androidx.work.Logger;

/** WorkManager's logger as the copied trackers reach it. */
public final class t_2 {
    private t_2() {
    }

    public static Logger a() {
        return Logger.get();
    }
}
