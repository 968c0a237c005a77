/*
 * A no-argument Kotlin function whose invoke dispatches on kind. Only kind 1 is handled: it calls
 * block and returns Unit, so block's own result is dropped.
 */
package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A deferred step chosen by kind; kind 1 (FlowAction) runs the wrapped completion once the
 * condition it waited for holds.
 */
public final class Callback extends Lambda implements Function0 {
    public final Function0 block;
    public final int kind;

    public Callback(Function0 block, int kind) {
        super(0);
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                block.invoke();
                return Unit.INSTANCE;
            default:
                // Any other kind fails only when invoked, not when constructed.
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
