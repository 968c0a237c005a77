/*
 * Zero-argument Kotlin function object that dispatches on kind each time it is invoked.
 */
package app.tasks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ads2.ViewerItem;

/**
 * A viewer item's small task, chosen by kind; 25 (target a ViewerItem, run as the item is made)
 * answers the item's page key, its serial id, which the pager uses as the stable page id.
 */
public final class IndexedTask extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 25:
                // target must be a ViewerItem; its id is boxed as a Long to fit the Object return
                // of Function0.
                return Long.valueOf(((ViewerItem) target).id);
            default:
                // Every kind other than 25 throws when invoked, not when constructed.
                throw new IllegalArgumentException("no task of kind " + kind);
        }
    }
}
