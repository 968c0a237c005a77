/*
 * Picks one Glide request manager for a load, trying the narrowest lifecycle first so the load
 * stops with the screen that shows it.
 */
package imaging;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import image.ImageModule;

/** Glide request managers for loads into a view. */
public final class ImageRequests {
    private ImageRequests() {
    }

    /**
     * The request manager for a load into view: tied to the fragment's lifecycle when there is
     * one, else to the activity's, else to the view's, else the app's own loader.
     */
    public static RequestManager forView(ImageView view, Fragment fragment, Activity activity, ImageModule engine) {
        if (fragment != null) {
            return Glide.with(fragment);
        }
        if (activity != null) {
            return Glide.with(activity);
        }
        if (view != null) {
            return Glide.with(view);
        }
        // Reached only when fragment, activity and view are all null; this manager follows the
        // whole app, so nothing tied to a screen cancels it.
        return engine.requests();
    }
}
