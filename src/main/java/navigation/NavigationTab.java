/*
 * A fixed set of navigation targets as shared constants, each holding the resource id of its
 * bottom navigation item; IDLE holds 0.
 */
package navigation;

import com.dravavel.fileall.R;

import app.state4.ErrorFactory;

public final class NavigationTab {

    public static final NavigationTab ALL;
    public static final ErrorFactory Companion;
    public static final NavigationTab FILE;
    public static final NavigationTab HOME;
    public static final NavigationTab IDLE;
    public static final NavigationTab SEARCH;
    public static final NavigationTab[] VALUES;
    /**
     * navigate passes this to setSelectedItemId.
     */
    public final int resId;

    static {
        Companion = new ErrorFactory(29, 0);
        NavigationTab navigation = new NavigationTab(0);
        IDLE = navigation;
        HOME = new NavigationTab(R.id.navigation_home);
        FILE = new NavigationTab(R.id.navigation_file);
        ALL = new NavigationTab(R.id.navigation_all);
        SEARCH = new NavigationTab(R.id.navigation_search);
        // VALUES lists IDLE first, then the four tabs. There is no equals override, so comparisons
        // match only these instances.
        VALUES = new NavigationTab[]{IDLE, HOME, FILE, ALL, SEARCH};
    }

    public NavigationTab(int i) {
        this.resId = i;
    }
}
