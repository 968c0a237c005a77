/*
 * Two-field value in which A picks a kind and B carries that kind's argument, with static helpers
 * that expose MediaMetadataCompat's key table and constructor.
 */
package android.support.v4.media;

/**
 * Kinded holder: A picks what it stands for and B holds its argument. Kind 23 is the ads request
 * builder, which carries nothing here (tc.e_2 builds a plain request from it). Kind 0 is a media
 * metadata builder: B is the Bundle its values go in.
 */
public final class v_2 {
    public final int A;
    public final Object B;

    public v_2(int kind) {
        // Only kind 0 gets a fresh Bundle, and every other kind starts with B null. Because w and
        // x cast B to Bundle, they throw a NullPointerException on such a kind.
        this(kind, kind == 0 ? new android.os.Bundle() : null);
    }

    public v_2(int kind, Object argument) {
        this.A = kind;
        this.B = argument;
    }

    /** Kind 0: puts a long value. */
    public void w(String key, long value) {
        ((android.os.Bundle) B).putLong(key, value);
    }

    /** Kind 0: puts a text value, as MediaMetadataCompat.Builder.putString does. */
    public void x(String key, String value) {
        ((android.os.Bundle) B).putCharSequence(key, value);
    }

    /** The metadata keys and the kind of value each takes (MediaMetadataCompat's own table). */
    public static androidx.collection.ArrayMap keyTypes() {
        // Returns the shared static table itself, so changes made through it reach every caller.
        return MediaMetadataCompat.METADATA_KEYS_TYPE;
    }

    /** Metadata over a bundle of values (MediaMetadataCompat's own constructor, reachable from its package). */
    public static MediaMetadataCompat metadata(android.os.Bundle values) {
        return new MediaMetadataCompat(values);
    }
}
