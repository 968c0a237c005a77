/*
 * Singleton Kotlin one-argument lambda (arity 1 is passed to Lambda). It casts its argument to
 * Context, hands it to a not-null check and returns Unit.
 */
package app.datastore;

import kotlin.jvm.internal.Lambda;

import android.content.Context;

import range.Checks;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** One-argument function that only checks its context argument. */
public final class ContextInitializer extends Lambda implements Function1 {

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
