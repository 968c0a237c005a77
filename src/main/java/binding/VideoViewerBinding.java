/*
 * Holds the video page's views as passed to the constructor: the ConstraintLayout root, the play
 * sign ImageView, the StyledPlayerView and the preview ImageView. Nothing is looked up here, and
 * getRoot returns rootView.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/** Binding of viewer_video_frag: the video page's play sign, player view and preview. */
public final class VideoViewerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView playSignView;
    public final StyledPlayerView playerView;
    public final ImageView previewView;

    public VideoViewerBinding(ConstraintLayout rootView, ImageView playSignView, StyledPlayerView playerView, ImageView previewView) {
        this.rootView = rootView;
        this.playSignView = playSignView;
        this.playerView = playerView;
        this.previewView = previewView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
