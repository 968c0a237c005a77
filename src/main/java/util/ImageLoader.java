/*
 * Static view helpers for storage list rows. They clear a recycled icon's Glide load, move a
 * view's start edge in, format byte counts and load a file's preview with a document-icon
 * fallback. Each call stands alone, and the class keeps no state.
 */
package util;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * View helpers of the storage list rows: icon load cancel, divider inset, size text.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Cancels the image load of a recycled row's icon and empties it. */
    public static void clear(ImageView imageView) {
        Glide.with(imageView).clear(imageView);
    }

    /** Moves the view's start edge in by inset pixels (its start margin). */
    public static void applyInset(View view, int inset) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The inset goes into the start margin when the layout params support margins. Otherwise
        // it goes into start padding, and the other three paddings are kept.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(inset);
            // Setting the params back requests a new layout, so the changed margin takes effect.
            view.setLayoutParams(params);
        } else {
            view.setPaddingRelative(inset, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        }
    }

    /** A byte count as the system shows sizes, e.g. "1.2 GB". */
    public static String formatSize(long bytes, Context context) {
        return Formatter.formatFileSize(context, bytes);
    }

    /** The file page's icon: a preview of the file where one can be made, else the file icon. */
    public static void loadThumbnail(ImageView view, app.files.FileNode file, androidx.fragment.app.Fragment fragment) {
        // The request is tied to the fragment's lifecycle, so it stops with the fragment. A load
        // that fails shows ic_document instead.
        com.bumptech.glide.Glide.with(fragment).load(file.getUri()).error(com.dravavel.fileall.R.drawable.ic_document).into(view);
    }
}
