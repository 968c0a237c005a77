/*
 * Holds already-found references to the file page's views. It has no inflate or bind, so whoever
 * constructs it supplies every view, and getRoot returns rootView, not layout.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of viewer_file_frag: the file page's layout, icon, "Open with" button and name. */
public final class FileViewerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout layout;
    public final ImageView iconView;
    public final Button openWithView;
    public final TextView titleView;

    /**
     * Fields are stored as passed, with no null checks.
     */
    public FileViewerBinding(ConstraintLayout rootView, ConstraintLayout layout, ImageView iconView, Button openWithView, TextView titleView) {
        this.rootView = rootView;
        this.layout = layout;
        this.iconView = iconView;
        this.openWithView = openWithView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
