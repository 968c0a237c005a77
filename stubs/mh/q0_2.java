// Stand-in for Firebase Sessions' SessionLifecycleClient connection (shrunk to mh.q0_2) as the copied
// service connection android.support.v4.media.m_2 uses it: the context its sends run in (a), the
// service's messenger (b) and the messages queued until it binds (c).
package mh;

import android.os.Message;
import android.os.Messenger;

import java.util.concurrent.LinkedBlockingDeque;

import kotlin.coroutines.CoroutineContext;

public final class q0_2 {
    public final CoroutineContext a;
    public Messenger b;
    public final LinkedBlockingDeque<Message> c = new LinkedBlockingDeque<>(20);

    public q0_2(CoroutineContext context) {
        this.a = context;
    }
}
