/*
 * A ListenerEvent that keeps the variant it is given; invoke has six branches, for variants 0 to 4
 * and everything else, and each casts its argument to EventTarget and calls getClass, so it throws
 * only on null or non-EventTarget input.
 */
package app.player3;

import events.ListenerEvent;

public final class NoOpActionJ implements ListenerEvent {
    public final int variant;

    public NoOpActionJ(EventContext context, int variant) {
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
            case 2:
                ((EventTarget) obj).getClass();
                break;
            case 3:
                ((EventTarget) obj).getClass();
                break;
            case 4:
                ((EventTarget) obj).getClass();
                break;
            default:
                ((EventTarget) obj).getClass();
                break;
        }
    }
}
