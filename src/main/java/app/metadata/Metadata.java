/*
 * A parcelable list of metadata entries, compared by value, with an optional presentation time.
 * The value -9223372036854775807 (Long.MIN_VALUE + 1) means no time. The varargs and List
 * constructors use it, and toString then leaves the time out. appendEntries builds a new instance
 * rather than changing this one.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.p_2;

import java.util.Arrays;
import java.util.List;

import com.google.android.exoplayer2.util.Util;

public final class Metadata implements Parcelable {

    public static final Parcelable.Creator<Metadata> CREATOR;
    public final MetadataEntry[] entries;
    public final long presentationTimeUs;

    public Metadata(MetadataEntry... metadataEntryArr) {
        this(-9223372036854775807L, metadataEntryArr);
    }

    public final Metadata appendEntries(MetadataEntry... metadataEntryArr) {
        // Appending nothing returns this same instance.
        if (metadataEntryArr.length == 0)
            return this;
        int sdkInt = Util.SDK_INT;
        // Arrays.copyOf keeps the runtime type MetadataEntry[], so the cast below succeeds. For
        // example, 2 entries plus 1 give a 3-slot array with the new entry at index 2.
        Object[] objectArr = Arrays.copyOf(this.entries, this.entries.length + metadataEntryArr.length);
        System.arraycopy(metadataEntryArr, 0, objectArr, this.entries.length, metadataEntryArr.length);
        return new Metadata(this.presentationTimeUs, (MetadataEntry[])objectArr);
    }

    public final MetadataEntry getEntry(int i) {
        // Any index outside 0 to getEntryCount() - 1 throws ArrayIndexOutOfBoundsException.
        return this.entries[i];
    }

    public final int getEntryCount() {
        return this.entries.length;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean result;
        if (obj != null) {
            // Only the exact class matches. Entries are compared element by element with equals,
            // and then the times are compared.
            if (Metadata.class == obj.getClass()) {
                Metadata other = (Metadata)obj;
                if (!Arrays.equals(this.entries, other.entries) || this.presentationTimeUs != other.presentationTimeUs) {
                    result = false;
                } else {
                    result = true;
                }
                return result;
            }
            result = false;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Matches equals: 31 × the entries' array hash, plus the hash of the time.
        return Long.hashCode(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    public Metadata(long j, MetadataEntry... metadataEntryArr) {
        this.presentationTimeUs = j;
        this.entries = metadataEntryArr;
    }

    public Metadata(List list) {
        // The list must hold only MetadataEntry objects, or toArray fails with an array store
        // error.
        this((MetadataEntry[]) list.toArray(new MetadataEntry[0]));
    }

    public Metadata(Parcel parcel) {
        // Reads in the order writeToParcel writes: the count, then each entry, then the time.
        this.entries = new MetadataEntry[parcel.readInt()];
        for(int i = 0; i < this.entries.length; i++) {
            this.entries[i] = (MetadataEntry)parcel.readParcelable(MetadataEntry.class.getClassLoader());
        }
        this.presentationTimeUs = parcel.readLong();
    }

    @Override
    public final String toString() {
        StringBuilder metadataEntries = new StringBuilder().append("entries=").append(Arrays.toString(this.entries));
        long presentationTimeUs = this.presentationTimeUs;
        String suffix;
        if (presentationTimeUs == -9223372036854775807L) {
            suffix = "";
        } else {
            suffix = ", presentationTimeUs=" + presentationTimeUs;
        }
        return metadataEntries.append(suffix).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The count is written first so the Parcel constructor can size its array before reading
        // entries.
        parcel.writeInt(this.entries.length);
        MetadataEntry[] entryArray = this.entries;
        int count = entryArray.length;
        for(int index = 0; index < count; ++index) {
            MetadataEntry entry = entryArray[index];
            parcel.writeParcelable(entry, 0);
        }

        parcel.writeLong(this.presentationTimeUs);
    }

    static {
        CREATOR = new p_2(19);
    }

}
