/*
 * Supplies Glide requests bound to the application context, so loads outlive any one screen and no
 * screen pauses them.
 */
package image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.dravavel.fileall.FileAll;

/**
 * The app-wide image loader (AppComponent.getImageModule): Glide requests bound to the
 * application, for loads that no view or fragment should scope.
 */
public final class ImageModule {
    public final Context context = FileAll.instance;

    public RequestManager requests() {
        return Glide.with(context);
    }
}
