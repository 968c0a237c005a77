/*
 * Supplies a value on demand from the stored target. invoke checks the kind and, for kind 21,
 * returns the holder's itemView.
 */
package callbacks;

import app.list.BaseItemHolder;
import kotlin.jvm.functions.Function0;

/**
 * A lazy value chosen by kind: 21 is a folder row's item view (its context-menu layout).
 */
public final class IndexedFunction implements Function0<Object> {
    public final int kind;
    public final Object target;

    public IndexedFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Other kinds throw only when invoked, not when the function is built.
        if (kind != 21) {
            throw new IllegalArgumentException("Unknown value " + kind);
        }
        return ((BaseItemHolder) target).itemView;
    }
}
