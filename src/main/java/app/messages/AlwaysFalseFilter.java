/*
 * A one-argument function that rejects null, casts its argument to ResultBase and always returns
 * Boolean.FALSE; INSTANCE is the shared copy DeleteResultObserver uses as its default.
 */
package app.messages;

import kotlin.jvm.internal.Lambda;

import media.result.ResultBase;

import range.Checks;

import kotlin.jvm.functions.Function1;

public final class AlwaysFalseFilter extends Lambda implements Function1 {

    public static final AlwaysFalseFilter INSTANCE = new AlwaysFalseFilter();

    public AlwaysFalseFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ResultBase it = (ResultBase) obj;
        Checks.checkNotNull(it, "it");
        return Boolean.FALSE;
    }
}
