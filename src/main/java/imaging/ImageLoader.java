package imaging;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image helpers of the file rows. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Cancels a pending load into the view and clears what it shows. */
    public static void clear(ImageView view) {
        Glide.with(view).clear(view);
    }
}
