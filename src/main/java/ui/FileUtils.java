/*
 * Two row helpers: one picks the narrowest Glide lifecycle scope available for an image load, and
 * one converts dp to pixels.
 */
package ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import image.ImageModule;

/**
 * Row helpers of the storage list: an image request scoped to the row's fragment, dp to pixels.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * A Glide request for model into imageView, tied to the fragment's lifecycle when there is one,
     * else to the view, else the app-wide loader. A null model shows the placeholder.
     */
    public static RequestBuilder<Drawable> request(ImageView imageView, Fragment fragment, Object model, ImageModule engine) {
        RequestManager manager;
        // The order of the checks sets the scope. A fragment wins over a view, and a view over the
        // engine, so the request stops with the closest lifecycle.
        if (fragment != null) {
            manager = Glide.with(fragment);
        } else if (imageView != null) {
            manager = Glide.with(imageView);
        } else {
            // With neither a fragment nor a view, engine must be non-null, and the request is not
            // tied to any screen's lifecycle.
            manager = engine.requests();
        }
        return manager.load(model);
    }

    /** dp in pixels at the view's display density, truncated. */
    public static int dp(View view, int dp) {
        // Example: 10 dp at density 2.75 gives 27.5, which the cast cuts to 27. The fraction is
        // dropped, not rounded.
        return (int) (dp * view.getResources().getDisplayMetrics().density);
    }
}
