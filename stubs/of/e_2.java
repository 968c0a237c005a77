// Stand-in for Play Core's service-bound task (shrunk to of.e_2), posted by the copied service connection
// android.support.v4.media.m_2: the manager takes the binder and runs the waiting requests.
package of;

import android.os.IBinder;
import android.support.v4.media.m_2;

import rf.i_2;

public final class e_2 implements Runnable {
    public final m_2 connection;
    public final IBinder binder;

    public e_2(m_2 connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        ((i_2) connection.B).connected(binder);
    }
}
