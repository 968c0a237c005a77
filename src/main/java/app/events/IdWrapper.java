/*
 * Holds a Permissions value as the identifier, passed through Checks.checkParameter before it is
 * stored.
 */
package app.events;

import permission.Permissions;
import range.Checks;

public final class IdWrapper {
    public final Permissions identifier;
    public final int version = 2;

    public IdWrapper(Permissions permissions) {
        Checks.checkParameter(permissions, "id");
        this.identifier = permissions;
    }
}
