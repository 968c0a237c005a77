package app.storage;

import java.util.ArrayList;
import java.util.List;

/**
 * The storage roots a holder is bound to; the repository gives each a counter state.
 */
public final class Bindings {
    public final List childList = new ArrayList();
}
