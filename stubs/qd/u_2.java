// Stand-in for Play services' ResolveAccountResponse (shrunk to qd.u_2): the accessor binder (B) and its result (C).
package qd;

import android.os.IBinder;

import nd.b_2;

public final class u_2 {
    public final IBinder B;
    public final b_2 C;

    public u_2(IBinder accessor, b_2 result) {
        this.B = accessor;
        this.C = result;
    }
}
