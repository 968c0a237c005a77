// Stand-in for the Google Mobile Ads SDK's BaseAdView (obfuscated tc.i_2); offline: a load fills
// the view with a plain placeholder built from the request, or reports the SDK's no-fill error.
package tc;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.c2_2;

import com.google.android.gms.ads.MobileAds;

public abstract class i_2 extends FrameLayout {
    public final Loader A = new Loader();
    public b_2 listener;
    public f_2 adSize;
    public String adUnitId;

    public i_2(Context context) {
        super(context);
    }

    public final class Loader {
        /** Loads the request into the view and tells the listener. */
        public void b(c2_2 request) {
            if (adSize == null || adUnitId == null) {
                throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
            }
            removeAllViews();
            b_2 l = listener;
            if (!MobileAds.fills(adUnitId)) {
                if (l != null) {
                    l.b(j_2.noFill());
                }
                return;
            }
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad " + adSize + " " + adUnitId);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.heightDp() * density)));
            if (l != null) {
                l.e();
            }
        }
    }

    /** Releases the ad; the view shows nothing afterwards. */
    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
