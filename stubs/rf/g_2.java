// Stand-in for Play Core's connection task (shrunk to rf.g_2); kind 1 is the service-lost task the copied
// service connection android.support.v4.media.m_2 posts.
package rf;

import android.support.v4.media.m_2;

public final class g_2 implements Runnable {
    public final int kind;
    public final m_2 connection;

    public g_2(int kind, m_2 connection) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public void run() {
        ((i_2) connection.B).disconnected();
    }
}
