// Stand-in for the Play services Task (com.google.android.gms.tasks, not served) that the Play
// review request returns; the shrunk build gave it this name. Called members: h (complete with a result), i (fail
// with an exception), a (add a completion listener), isSuccessful/getResult/getException. It completes once; listeners added later run at once.
package androidx.emoji2.text;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class s_2 {
    public final int kind;
    private final List<Function1> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public s_2(int kind) {
        this.kind = kind;
    }

    /** Completes the task with its result. */
    public final void h(Object result) {
        this.result = result;
        finish();
    }

    /** Fails the task with exception. */
    public final void i(Exception exception) {
        this.exception = exception;
        finish();
    }

    /** Adds a listener that gets this task once it completes. */
    public final s_2 a(Function1 listener) {
        if (complete) {
            listener.invoke(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public final boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Null when incomplete or failed; the Tasks API throws instead.
     */
    public final Object getResult() {
        return result;
    }

    public final Exception getException() {
        return exception;
    }

    private void finish() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        for (Function1 listener : listeners) {
            listener.invoke(this);
        }
        listeners.clear();
    }
}
