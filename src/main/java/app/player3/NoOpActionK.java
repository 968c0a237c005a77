/*
 * Keeps only its variant; invoke, for 0 or any other variant, casts the argument to EventTarget
 * and calls getClass, throwing on null or a wrong type.
 */
package app.player3;

import events.ListenerEvent;

public final class NoOpActionK implements ListenerEvent {
    public final int variant;

    public NoOpActionK(EventContext context, String name, long first, long second, int variant) {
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
