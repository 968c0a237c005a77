// Stand-in for the ads SDK's overlay activity controller (shrunk to bd.i_2): its activity (B).
package bd;

import android.app.Activity;

public final class i_2 {
    public final Activity B;

    public i_2(Activity activity) {
        this.B = activity;
    }
}
