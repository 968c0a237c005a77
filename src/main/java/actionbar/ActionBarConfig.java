package actionbar;

import range.Checks;

public final class ActionBarConfig {

    public final ActionBarMode actionBarMode;
    public final boolean homeAsUp;
    public final boolean showTitle;
    public final int menuResId;
    public final boolean hasOptionsMenu;
    public final int subtitleResId;
    /** The screen draws its own toolbar with its menu, rather than the activity's action bar. */
    public final boolean useToolbar;
    /** useToolbar, as the home folder lists read it. */
    public final boolean hasOwnToolbar;
    /** useToolbar, as the FILE tab's menu refresh reads it. */
    public final boolean enabled;

    public ActionBarConfig(
        ActionBarMode actionBarMode,
        boolean homeAsUp,
        boolean showTitle,
        int menuResId,
        boolean hasOptionsMenu,
        int subtitleResId
    ) {
        Checks.checkParameter(actionBarMode, "actionBarMode");
        this.actionBarMode = actionBarMode;
        this.homeAsUp = homeAsUp;
        this.showTitle = showTitle;
        this.menuResId = menuResId;
        this.hasOptionsMenu = hasOptionsMenu;
        this.subtitleResId = subtitleResId;
        this.useToolbar = actionBarMode.showsCustomBar();
        this.hasOwnToolbar = this.useToolbar;
        this.enabled = this.useToolbar;

        // An options menu needs a visible bar, so only HOME and TOOLBAR are accepted; every other
        // mode throws.
        if (hasOptionsMenu) {
            if (!Checks.areEqual(actionBarMode, ActionBarMode.HOME) &&
                !Checks.areEqual(actionBarMode, ActionBarMode.TOOLBAR)) {
                throw new IllegalArgumentException("hasOptionsMenu is true but actionBar is none".toString());
            }
        }
    }

    // every bit set in defaultsMask replaces the matching argument with its default
    public ActionBarConfig(ActionBarMode mode, boolean homeAsUp, int menuResId, boolean hasOptionsMenu,
            int subtitleResId, int defaultsMask) {
        // Bit 1 gives NONE, 2 clears homeAsUp, 8 clears menuResId, 16 clears hasOptionsMenu and 32
        // clears subtitleResId; showTitle is always false, and bit 4 is unused.
        this(
            (defaultsMask & 1) != 0 ? ActionBarMode.NONE : mode,
            (defaultsMask & 2) != 0 ? false : homeAsUp,
            false,
            (defaultsMask & 8) != 0 ? 0 : menuResId,
            (defaultsMask & 16) != 0 ? false : hasOptionsMenu,
            (defaultsMask & 32) != 0 ? 0 : subtitleResId
        );
    }

    /**
     * A mask of 63 sets every bit, so the null mode becomes NONE and the options menu is off,
     * which passes the validation.
     */
    public static final ActionBarConfig DEFAULT = new ActionBarConfig(null, false, 0, false, 0, 63);

    /** Title of a screen's own toolbar (0: none); set by create. */
    public int titleResId;

    /** Whether the screen shows its own toolbar (read by the file lists as hasToolbar). */
    public final boolean getHasToolbar() {
        return useToolbar;
    }

    /**
     * A screen that draws its own toolbar (TOOLBAR mode) with this options menu and title.
     */
    public static ActionBarConfig create(int menuResId, int titleResId) {
        return create(menuResId, titleResId, true, 0);
    }

    public static ActionBarConfig create(int menuResId, int titleResId, boolean isRoot) {
        return create(menuResId, titleResId, isRoot, 0);
    }

    /**
     * The one toolbar-screen factory: its own toolbar with the options menu and the title
     * (AbsFragment sets it on the toolbar); a screen that is not a root (a folder's file list)
     * shows the back arrow. Bits of defaultsMask put menuResId (1), titleResId (2) and isRoot (4)
     * back to their defaults (0, 0, true), as the constructor's mask does.
     */
    public static ActionBarConfig create(int menuResId, int titleResId, boolean isRoot, int defaultsMask) {
        int menu = (defaultsMask & 1) != 0 ? 0 : menuResId;
        boolean root = (defaultsMask & 4) != 0 || isRoot;
        ActionBarConfig config = new ActionBarConfig(ActionBarMode.TOOLBAR, !root, false, menu, menu != 0, 0);
        config.titleResId = (defaultsMask & 2) != 0 ? 0 : titleResId;
        return config;
    }
}
