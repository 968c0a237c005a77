package ui.menu;

import ai.i_2;

/**
 * Shared factory that produces an empty FileContextMenuInfo each time c() is called.
 */
public final class ContextMenuInfoFactory
extends i_2
implements zh.a_2 {
    public static final ContextMenuInfoFactory INSTANCE = new ContextMenuInfoFactory();

    public ContextMenuInfoFactory() {
        super(0);
    }

    @Override
    public final Object c() {
        return new FileContextMenuInfo();
    }
}
