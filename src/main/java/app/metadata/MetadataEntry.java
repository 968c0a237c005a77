package app.metadata;

import android.os.Parcelable;

import app.player.Format;
import app.player.MediaMetadataBuilder;

/**
 * An entry can carry wrapped metadata: a format plus raw bytes for a further decode.
 */
public interface MetadataEntry extends Parcelable {

    Format getFormat();
    byte[] getRawData();
    void populate(MediaMetadataBuilder builder);
}
