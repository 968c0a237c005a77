// Stand-in for androidx.core's ViewCompat.performReceiveContent as app.inputcontent.OnTapListener names it.
package content;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewContent {
    private ViewContent() {
    }

    /** Hands the content to the view's receiver; answers what it did not consume, or null. */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat content) {
        return ViewCompat.performReceiveContent(view, content);
    }
}
