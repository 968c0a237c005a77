// Stand-in for Room's IMultiInstanceInvalidationService.Stub.Proxy (shrunk to y1.h_2): the service of
// another process, reached through its binder.
package y1;

import android.os.IBinder;

public final class h_2 implements i_2 {
    private final IBinder remote;

    public h_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
