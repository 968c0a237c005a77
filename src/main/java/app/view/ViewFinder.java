package app.view;

import android.view.View;

import app.ads.AdHolder;

/**
 * View lookups for holders.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with this id inside the holder's view, or null. */
    public static View find(AdHolder holder, int id) {
        return holder.getView().findViewById(id);
    }
}
