// Stand-in for Play services' IAccountAccessor.Stub statics (shrunk to qd.a_2): B is its first transaction code.
package qd;

import android.os.IBinder;

public final class a_2 {
    public static final int B = IBinder.FIRST_CALL_TRANSACTION;

    private a_2() {
    }
}
