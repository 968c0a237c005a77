// Stand-in for the Google Mobile Ads SDK's TaggingLibraryJsInterface (shrunk to id.a_2): the click-signal adder (c), the context (a), the
// web view (b) and the click reporter (h).
package id;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.zzasj;

public final class a_2 {
    /** Adds the ad's click signals to a click url. */
    public interface SignalAdder {
        Uri a(Uri uri, Context context, View view, Object activity) throws zzasj;
    }

    /** Opens a clicked url. */
    public interface ClickReporter {
        void a(String url, Object extras);
    }

    public final SignalAdder c;
    public final Context a;
    public final View b;
    public final ClickReporter h;

    public a_2(SignalAdder adder, Context context, View view, ClickReporter reporter) {
        this.c = adder;
        this.a = context;
        this.b = view;
        this.h = reporter;
    }
}
