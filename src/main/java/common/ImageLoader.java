/*
 * Static helpers that put a play icon with its spoken label on an ImageView, or load media from a
 * uri into one through Glide.
 */
package common;

import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.dravavel.fileall.R;

/** Image helpers of the video page. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** prepareIcon, under the name the video rows call it. */
    public static void setup(ImageView view) {
        prepareIcon(view);
    }

    /** Shows the play sign over the preview. */
    public static void prepareIcon(ImageView view) {
        view.setImageResource(R.drawable.ic_player_action_play);
        // The content description gives screen readers the same label the icon shows.
        view.setContentDescription(view.getContext().getString(R.string.player_action_play));
    }

    /** Loads a frame of the media at uri into the view, for as long as the fragment lives. */
    public static void loadImage(ImageView view, Uri uri, Fragment fragment) {
        Glide.with(fragment).load(uri).into(view);
    }
}
