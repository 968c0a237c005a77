// Stand-in for androidx.core's MenuCompat (API 28 part) under its shrunk name (p3.a_2).
package p3;

import android.view.Menu;

public final class a_2 {
    private a_2() {
    }

    /** Shows dividers between the menu's groups (API 28+). */
    public static void r(Menu menu) {
        // Always passes true, while the library method takes the enabled flag as an argument.
        androidx.core.view.MenuCompat.setGroupDividerEnabled(menu, true);
    }
}
