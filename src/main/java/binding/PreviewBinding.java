package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A media preview: the playback controls over the thumbnail, and the play icon shown while it is
 * stopped (ChangeHandler kind 15 shows and hides them).
 */
public final class PreviewBinding implements ViewBinding {
    public final FrameLayout root;
    public final View controls;
    public final ImageView playIcon;
    public final ImageView thumbnail;

    public PreviewBinding(FrameLayout root, View controls, ImageView playIcon, ImageView thumbnail) {
        this.root = root;
        this.controls = controls;
        this.playIcon = playIcon;
        this.thumbnail = thumbnail;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
