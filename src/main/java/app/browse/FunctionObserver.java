/*
 * Adapts a MenuRefreshAction to a LiveData Observer by forwarding every onChanged value to the
 * action's invoke. Equality and hash code follow the wrapped function, so observers wrapping equal
 * functions count as the same observer.
 */
package app.browse;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(MenuRefreshAction function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p) {
        this.function.invoke(p);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
