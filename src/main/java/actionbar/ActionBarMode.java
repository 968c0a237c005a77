/*
 * Five mode constants, each a distinct instance with no state; showsCustomBar is true for TOOLBAR,
 * CUSTOM and SEARCH, and ActionBarConfig copies it into useToolbar.
 */
package actionbar;

import range.Checks;

public final class ActionBarMode {

    public static final ActionBarMode NONE = new ActionBarMode();
    public static final ActionBarMode HOME = new ActionBarMode();
    public static final ActionBarMode TOOLBAR = new ActionBarMode();
    public static final ActionBarMode SEARCH = new ActionBarMode();
    public static final ActionBarMode CUSTOM = new ActionBarMode();

    public final boolean showsCustomBar() {
        return Checks.areEqual(this, TOOLBAR) || Checks.areEqual(this, CUSTOM) || Checks.areEqual(this, SEARCH);
    }
}
