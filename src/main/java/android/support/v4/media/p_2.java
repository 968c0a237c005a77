/*
 * Parcelable.Creator whose index picks the type to read; only index 19 is handled, and both
 * methods throw for any other index.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.metadata.Metadata;

/**
 * A Parcelable.Creator shared by several parcelable classes, chosen by index; 19 reads
 * app.metadata.Metadata.
 */
public final class p_2 implements Parcelable.Creator {
    public final int index;

    public p_2(final int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(final Parcel parcel) {
        switch (index) {
            // createFromParcel and newArray must list the same indexes so that a type's reader and
            // its array maker agree.
            case 19: return new Metadata(parcel);
            default: throw new IllegalStateException("No parcelable for index " + index);
        }
    }

    @Override
    public Object[] newArray(final int size) {
        switch (index) {
            case 19: return new Metadata[size];
            default: throw new IllegalStateException("No parcelable for index " + index);
        }
    }
}
