package app.datastore;

import internal.AbstractSupplier;

import android.content.Context;

import range.Checks;

import functions.Function1;

import stdlib.Unit;

/** One-argument function that only checks its context argument. */
public final class ContextInitializer extends AbstractSupplier implements Function1 {

    public static final ContextInitializer INSTANCE = new ContextInitializer();

    public ContextInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Checks.checkNotNullParameter((Context) obj, "");
        return Unit.INSTANCE;
    }
}
