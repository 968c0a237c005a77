/*
 * Links a named handle for a Parasite to one or more ParasiteRegistry hosts, keeping both sides'
 * lists in step.
 */
package app.parasite;

import java.util.ArrayList;

import range.Checks;

public final class ParasiteHandle {
    public final ArrayList hosts;
    public final Parasite owner;
    public final String name;
    public boolean alive;

    /**
     * Throws once alive is false. Otherwise it adds this handle to the registry's items and the
     * registry to hosts, each only if absent, so repeating a call changes nothing.
     */
    public final void attachHost(final ParasiteRegistry hostRegisty) {
        if (!alive) {
            throw new IllegalStateException("Parasite has died!");
        }
        if (!hosts.contains(hostRegisty)) {
            final ArrayList items = hostRegisty.items;
            if (!items.contains(this)) {
                items.add(this);
            }
            hosts.add(hostRegisty);
        }
    }

    public ParasiteHandle(final String name, final Parasite owner, final ParasiteRegistry hostRegistry) {
        super();
        Checks.checkNotNull(owner, "parasite");
        this.name = name;
        this.owner = owner;
        hosts = new ArrayList();
        // Must be set before the attachHost call below, which throws on a dead handle; hosts must
        // also exist by then.
        alive = true;
        attachHost(hostRegistry);
    }
}
