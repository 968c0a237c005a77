/*
 * Keeps only its variant; for 0 or any other value invoke casts the argument to EventTarget and
 * calls getClass, throwing on null.
 */
package app.player3;

import events.ListenerEvent;

public final class NoOpActionM implements ListenerEvent {
    public final int variant;

    public NoOpActionM(EventContext context, String name, int variant) {
        this.variant = variant;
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
