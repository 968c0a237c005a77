// Stand-in for a shrunk tint holder (e.a_2): a colour applied over an icon.
package e;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class a_2 extends PorterDuffColorFilter {
    public a_2(int color) {
        super(color, PorterDuff.Mode.SRC_IN);
    }
}
