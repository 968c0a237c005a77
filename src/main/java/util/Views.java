/*
 * Thin static wrapper around ViewBindings.findChildViewById for bindings written by hand. The
 * result is typed as the caller's view type.
 */
package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View lookups of the hand-written bindings. */
public final class Views {
    private Views() {
    }

    /** The descendant of root with this id (ViewBindings.findChildViewById); null when absent. */
    public static <T extends View> T findChildViewById(View root, int id) {
        // The cast to T is unchecked, so a mismatched view type shows up as a ClassCastException
        // at the caller.
        return ViewBindings.findChildViewById(root, id);
    }
}
