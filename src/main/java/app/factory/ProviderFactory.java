/*
 * Builds the lazily created UI state objects: a zero-argument function whose kind picks what
 * invoke returns, 0 a new StateCounter and any other value a new CounterViewModel, each call
 * building a fresh object.
 */
package app.factory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.state.CounterViewModel;
import app.ui.state.StateCounter;

public final class ProviderFactory extends Lambda implements Function0 {

    public static final ProviderFactory FACTORY_STATE = new ProviderFactory(0);
    public static final ProviderFactory FACTORY_ACTION = new ProviderFactory(1);
    public final int kind;

    public ProviderFactory(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested, so FACTORY_ACTION's kind 1, like any other non-zero kind, falls to the
        // default branch.
        switch (this.kind) {
            case 0:
                return new StateCounter();
            default:
                return new CounterViewModel();
        }
    }
}
