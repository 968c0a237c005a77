/*
 * Runs a completion step for a file task. invoke checks the kind and, for 17, unpacks the stored
 * Pair and passes the task holder's id to the FileItem's onItemDeselected.
 */
package callbacks;

import app.filebrowser2.FileItem;
import core.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import viewmodel.ComponentHolder;

/**
 * A step run when a file task ends, chosen by kind: 17 takes the finished task (a Pair of the
 * shown FileItem and its task) off the item the folder page linked it to.
 */
public final class IndexedRunnable implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        // Other kinds throw IllegalArgumentException on invoke, not at construction.
        if (kind != 17) {
            throw new IllegalArgumentException("Unknown task step " + kind);
        }
        // The pair's first value must be a FileItem and its second a ComponentHolder, or these
        // casts throw ClassCastException.
        Pair pair = (Pair) target;
        ((FileItem) pair.first).onItemDeselected(((ComponentHolder) pair.second).id);
        return Unit.INSTANCE;
    }
}
