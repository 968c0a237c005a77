/*
 * A ListenerEvent whose variant is fixed by the constructor's argument order: (context, int, long)
 * gives 1 and (context, long, int) gives 0. Under both variants invoke casts its argument to
 * EventTarget and calls getClass.
 */
package app.player3;

import events.ListenerEvent;

public final class NoOpActionI implements ListenerEvent {
    public final int variant;

    public NoOpActionI(EventContext context, int count, long value) {
        this.variant = 1;
    }

    public NoOpActionI(EventContext context, long value, int count) {
        this.variant = 0;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((EventTarget) obj).getClass();
                break;
            default:
                ((EventTarget) obj).getClass();
                break;
        }
    }
}
