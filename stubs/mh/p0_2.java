// Stand-in for Firebase Sessions' queued-messages sender (shrunk to mh.p0_2), the coroutine block the
// copied service connection android.support.v4.media.m_2 launches once the service binds: each queued
// message goes to the service's messenger, in order; a message the service cannot take is dropped.
package mh;

import android.os.Message;
import android.os.RemoteException;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class p0_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final q0_2 connection;
    public final List<Message> messages;

    public p0_2(q0_2 connection, List messages, Continuation<?> continuation) {
        this.connection = connection;
        this.messages = messages;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        for (Message message : messages) {
            if (connection.b == null) {
                connection.c.offer(message);
                continue;
            }
            try {
                connection.b.send(message);
            } catch (RemoteException e) {
                // The service process died; the message is lost with it.
                connection.b = null;
            }
        }
        return Unit.INSTANCE;
    }
}
