/*
 * A ListenerEvent that stores only its variant number; for 0, 1 and any other value, invoke does
 * the same thing: it casts its argument to EventTarget and calls getClass, which throws on null or
 * a non-EventTarget.
 */
package app.player3;

import events.ListenerEvent;
import source.LoadData;
import source.LoadRequest;

public final class NoOpActionD implements ListenerEvent {
    public final int variant;

    public NoOpActionD(EventContext context, LoadRequest request, LoadData data, int variant) {
        this.variant = variant;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((EventTarget) obj).getClass();
                break;
            case 1:
                ((EventTarget) obj).getClass();
                break;
            default:
                ((EventTarget) obj).getClass();
                break;
        }
    }
}
