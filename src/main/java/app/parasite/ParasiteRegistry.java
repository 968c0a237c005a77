/*
 * Holds the handles attached to it; the host is only checked, never stored.
 */
package app.parasite;

import java.util.ArrayList;

import range.Checks;

public final class ParasiteRegistry {
    public final ArrayList items;

    public ParasiteRegistry(final ParasiteHost host) {
        super();
        Checks.checkNotNull(host, "host");
        items = new ArrayList();
    }
}
