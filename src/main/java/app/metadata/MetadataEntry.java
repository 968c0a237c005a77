/*
 * A parcelable metadata item that may carry wrapped metadata bytes and can fill a MediaMetadata
 * builder.
 */
package app.metadata;

import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;

public interface MetadataEntry extends Parcelable {

    Format getFormat();
    byte[] getRawData();
    void populate(MediaMetadata.Builder builder);
}
