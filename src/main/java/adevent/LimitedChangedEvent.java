/*
 * Immutable event carrying only the new limited flag.
 */
package adevent;

/**
 * Ads are now (or no longer) limited to non-personalized ones.
 */
public final class LimitedChangedEvent {
    public final boolean limited;

    public LimitedChangedEvent(boolean limited) {
        this.limited = limited;
    }
}
