/*
 * Caches the duration of the current media metadata, reports whether that metadata counts as
 * playable, and resets the cached duration and the source label whenever different metadata is
 * set.
 */
package app.media.state;

import android.support.v4.media.MediaMetadataCompat;

import media.player.MediaConstants;

import range.Checks;

public final class MediaMetadataHolder {
    /**
     * Long.MIN_VALUE means the duration has not been read from the current metadata yet.
     */
    public long duration = Long.MIN_VALUE;
    public MediaMetadataCompat metadata;
    public String source = "None";

    /**
     * Returns the duration of the current metadata, reading it lazily; -1 when unknown.
     */
    public final long getDuration() {
        MediaMetadataCompat metadata = this.metadata;
        if (this.duration == Long.MIN_VALUE && metadata != null) {
            // Read at most once per metadata; a missing duration key reads as 0 and is then
            // cached.
            this.duration = metadata.getLong("android.media.metadata.DURATION");
        }

        long duration = this.duration;
        return duration != Long.MIN_VALUE ? duration : -1L;
    }

    public final boolean isPlayable() {
        MediaMetadataCompat metadata = this.metadata;
        boolean z = false;
        if (metadata == null) {
            return false;
        }

        // Both halves of the OR test the same thing, so the result is true only for metadata that
        // differs from EMPTY_METADATA, has a title, and has a positive duration.
        if ((!Checks.areEqual(metadata, MediaConstants.EMPTY_METADATA)
                && metadata.getString("android.media.metadata.TITLE") != null
                && metadata.getLong("android.media.metadata.DURATION") > 0)
                || (!Checks.areEqual(metadata, MediaConstants.EMPTY_METADATA)
                && metadata.getString("android.media.metadata.TITLE") != null
                && metadata.getLong("android.media.metadata.DURATION") > 0)) {
            z = true;
        }

        return z;
    }

    public final void setMetadata(MediaMetadataCompat metadata) {
        // Setting equal metadata keeps the cached duration and the current source.
        if (!Checks.areEqual(metadata, this.metadata)) {
            this.metadata = metadata;
            this.duration = Long.MIN_VALUE;
            source = "None";
        }
    }
}
