/*
 * Wraps an EnumErrorFactory that is fixed at construction. unexpected returns the factory's
 * NoWhenBranchMatchedException but does not throw it, so a call site writes throw
 * errors.unexpected().
 */
package enums;

import kotlin.NoWhenBranchMatchedException;

import viewer.EnumErrorFactory;

/**
 * The errors of an enum-like class (GridColumns.ERRORS, LayoutMode.ERRORS), built on its
 * descriptor: a switch over the class's constants throws unexpected() when no branch matched.
 */
public final class EnumErrors {
    public final EnumErrorFactory descriptor;

    public EnumErrors(EnumErrorFactory descriptor) {
        this.descriptor = descriptor;
    }

    public final NoWhenBranchMatchedException unexpected() {
        return descriptor.unexpectedValue();
    }
}
