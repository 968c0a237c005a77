// Stand-in for Play services' IAccountAccessor proxy (shrunk to qd.l0_2): an accessor in another process, reached through its binder.
package qd;

import android.os.IBinder;

public final class l0_2 implements j_2 {
    private final IBinder remote;

    public l0_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
