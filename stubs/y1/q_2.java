// Stand-in for Room's IMultiInstanceInvalidationService.Stub statics (shrunk to y1.q_2): B is its first
// transaction code.
package y1;

import android.os.IBinder;

public final class q_2 {
    public static final int B = IBinder.FIRST_CALL_TRANSACTION;

    private q_2() {
    }
}
