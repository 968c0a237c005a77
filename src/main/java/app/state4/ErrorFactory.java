package app.state4;

import kotlin.NoWhenBranchMatchedException;

/**
 * The companion of several enum-like classes (SortOrder, LayoutMode, NavigationTab, ...) and a
 * few small callback tokens share this one type; kind tells them apart. Callers that switch over
 * such a class throw create() when no branch matched.
 */
public final class ErrorFactory {
    public final int kind;

    public ErrorFactory(int kind) {
        this.kind = kind;
    }

    /** The second argument only marks the companion constructor; it is not stored. */
    public ErrorFactory(int kind, int marker) {
        this(kind);
    }

    /** The error for a value that matched no branch of a switch over the owner's constants. */
    public final NoWhenBranchMatchedException create() {
        return new NoWhenBranchMatchedException();
    }

    /** An illegal-state error carrying message, as Kotlin's error(...) raises. */
    public static IllegalStateException newError(String message) {
        return new IllegalStateException(message);
    }
}
