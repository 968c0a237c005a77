/*
 * Immutable value bundling the three ads consent flags; all are final, so a listener sees one
 * consistent outcome rather than separate changes.
 */
package adevent;

/**
 * The full consent outcome for ads: whether ads may be requested, whether they are limited
 * (non-personalized), and whether consent was required (strict), in which case limited follows
 * enabled.
 */
public final class AdsConfigEvent {
    public final boolean enabled;
    public final boolean limited;
    public final boolean strict;

    public AdsConfigEvent(boolean enabled, boolean limited, boolean strict) {
        this.enabled = enabled;
        this.limited = limited;
        this.strict = strict;
    }
}
