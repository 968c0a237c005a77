/*
 * Value object that pairs an id with a kind and bases equality and hashing on both fields, so it
 * works as a map key.
 */
package refs;

/**
 * A numbered reference: a resource id (one-argument form) or an ad placement, whose kind is 0 for
 * primary and 1 for secondary. Used as a map key, so equal ids and kinds are equal references.
 */
public class IdRef {
    public final int id;
    public final int kind;

    public IdRef(int id) {
        this(id, 0);
    }

    public IdRef(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes instead of using instanceof keeps an IdRef from equalling a subclass
        // such as AdUnitRef that has the same id and kind.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        IdRef other = (IdRef) o;
        return id == other.id && kind == other.kind;
    }

    @Override
    public int hashCode() {
        // Example: id 7 and kind 1 give 7 * 31 + 1 = 218; int overflow just wraps.
        return id * 31 + kind;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + ", kind=" + kind + ')';
    }
}
