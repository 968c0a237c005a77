/*
 * Stores just the variant number; invoke casts its argument to EventTarget and calls getClass in
 * every branch, so its one effect is to throw when the argument is null or not an EventTarget.
 */
package app.player3;

import events.ListenerEvent;

public final class NoOpActionH implements ListenerEvent {
    public final int variant;

    public NoOpActionH(EventContext context, Exception error, int variant) {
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
            default:
                ((EventTarget) obj).getClass();
                break;
        }
    }
}
