/*
 * Lazily yields the view that carries a list row's context menu, read from the ViewOwner when
 * invoke() runs.
 */
package lazyviews;

import kotlin.jvm.functions.Function0;

import views.ViewOwner;

/**
 * Finds a list row's context-menu view on first use: kind 20 is a file row, whose root view is
 * the ContextMenuConstraintLayout that carries the row's item into its context menu.
 */
public final class ContextMenuFactory implements Function0 {
    public final int kind;
    public final ViewOwner owner;

    public ContextMenuFactory(int kind, ViewOwner owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Only kind 20 is supported, and any other kind fails when invoke() runs, not at
        // construction.
        if (kind != 20) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return owner.getItemView();
    }
}
