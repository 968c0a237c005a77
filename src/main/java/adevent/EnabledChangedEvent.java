/*
 * Immutable event carrying only the new enabled flag.
 */
package adevent;

/**
 * Ads may now (or may no longer) be requested.
 */
public final class EnabledChangedEvent {
    public final boolean enabled;

    public EnabledChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
