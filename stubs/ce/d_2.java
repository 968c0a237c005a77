// Stand-in for Play services' task completion listener (shrunk to ce.d_2; kind 1): stores the task's result in the reference.
package ce;

import java.util.concurrent.atomic.AtomicReference;

public final class d_2 {
    public final int kind;
    public final AtomicReference<Object> reference;

    public d_2(int kind, AtomicReference reference) {
        this.kind = kind;
        this.reference = reference;
    }

    public void complete(Object result) {
        reference.set(result);
    }
}
