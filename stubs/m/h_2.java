// Stand-in for appcompat's ActionMenuPresenter.OverflowPopup (MenuPopupHelper; shrunk to m.h_2): its anchor (f), b() showing,
// d shows it.
package m;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public final class h_2 {
    public View f;
    private final PopupWindow window;

    public h_2(Context context, View content) {
        this.window = new PopupWindow(content, -2, -2, true);
    }

    public boolean b() {
        return window.isShowing();
    }

    /** Shows the popup at the offsets; false when there is no anchor to show it against. */
    public boolean d(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        // showTitle is ignored, while MenuPopupHelper uses it to show the menu's header title.
        if (f == null) {
            return false;
        }
        if (useOffsets) {
            window.showAsDropDown(f, xOffset, yOffset, Gravity.NO_GRAVITY);
        } else {
            window.showAsDropDown(f);
        }
        return true;
    }
}
