/*
 * Inflates and binds the audio page in one step. inflate builds the layout, finds the cover image
 * and the wave view below the root, and throws if either is absent. getRoot returns viewerLayout,
 * the inflated ConstraintLayout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravavel.fileall.R;
import com.dravavel.fileall.suite.widget.AudioWaveView;

/** Binding of viewer_audio_frag: the audio page's layout, cover art and wave. */
public final class AudioBinding implements ViewBinding {
    public final ConstraintLayout viewerLayout;
    public final ImageView coverView;
    public final AudioWaveView audioWaveView;

    public AudioBinding(ConstraintLayout viewerLayout, ImageView coverView, AudioWaveView audioWaveView) {
        this.viewerLayout = viewerLayout;
        this.coverView = coverView;
        this.audioWaveView = audioWaveView;
    }

    public static AudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewer_audio_frag, parent, attachToParent);
        // findChildViewById searches the root's descendants but not the root itself.
        ImageView coverView = ViewBindings.findChildViewById(root, R.id.coverView);
        AudioWaveView audioWaveView = ViewBindings.findChildViewById(root, R.id.audioWaveView);
        // Zero stands for nothing missing, since resource ids are never zero. The cover is tested
        // first, so when both views are absent the message names coverView.
        int missing = coverView == null ? R.id.coverView : audioWaveView == null ? R.id.audioWaveView : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
        }
        // The cast requires the view returned by inflate to be a ConstraintLayout.
        return new AudioBinding((ConstraintLayout) root, coverView, audioWaveView);
    }

    @Override
    public View getRoot() {
        return viewerLayout;
    }
}
