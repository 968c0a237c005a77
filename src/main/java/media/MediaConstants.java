/*
 * Shared sentinel File and Uri values that a media record holds until real data arrives. The uris
 * are parsed once, when the class loads.
 */
package media;

import android.net.Uri;
import app.storage.virtual.NoneFile;
import java.io.File;

/**
 * Placeholders a media record holds before a cursor row fills it: no file, no resolved uri, no
 * content uri.
 */
public final class MediaConstants {
   public static final File NONE_FILE = NoneFile.INSTANCE;
   public static final Uri NONE_URI = Uri.parse("none:uri");
   public static final Uri NONE_CONTENT_URI = Uri.parse("content://none");

   private MediaConstants() {
   }
}
