/*
 * Keeps only its variant; for 0, 1 or any other value invoke casts its argument to EventTarget and
 * calls getClass, throwing on null or wrong type.
 */
package app.player3;

import events.ListenerEvent;

public final class NoOpActionO implements ListenerEvent {
    public final int variant;

    public NoOpActionO(EventContext context, boolean flag, int value, int variant) {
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
