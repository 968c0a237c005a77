package ui.menu;

import kotlin.jvm.internal.Lambda;

/**
 * Shared factory that produces an empty FileContextMenuInfo each time invoke() is called.
 */
public final class ContextMenuInfoFactory
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final ContextMenuInfoFactory INSTANCE = new ContextMenuInfoFactory();

    public ContextMenuInfoFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new FileContextMenuInfo();
    }
}
