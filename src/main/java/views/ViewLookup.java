/*
 * Static wrapper over ViewBindings.findChildViewById that returns a plain View. Callers cast the
 * result and handle null.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child lookups for hand-written view bindings: the view with the id under root, or null.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
