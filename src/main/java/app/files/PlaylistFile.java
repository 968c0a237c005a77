/*
 * Immutable MediaStore file for a playlist entry that carries a replaceable AudioInfo and its own
 * change tracker bound to this instance.
 */
package app.files;

import android.net.Uri;

import java.io.File;

import range.Checks;

import filemeta.AudioInfo;
import filemeta.ChildHelper;

public final class PlaylistFile extends MediaStoreFile implements AudioItem {

    public final ChildHelper notifier;

    public AudioInfo playlistInfo;

    @Override
    public final void setAudioInfo(AudioInfo audioInfo) {
        this.playlistInfo = audioInfo;
    }

    @Override
    public final AudioInfo getAudioInfo() {
        // Null until setAudioInfo supplies a value; nothing in this class fills it.
        return this.playlistInfo;
    }

    @Override
    public final ChildHelper getChangeTracker() {
        return this.notifier;
    }

    public PlaylistFile(File file, long mediaId, Uri contentUri, String displayName, long dateAdded, long mediaId2, long albumId) {
        super(file, mediaId, contentUri, displayName, dateAdded);
        // The tracker is built before the checks, which repeat MediaStoreFile's, so bad arguments
        // have already thrown.
        this.notifier = new ChildHelper(this);
        Checks.checkParameterIsNotNull(file, "file");
        Checks.checkParameterIsNotNull(contentUri, "contentUri");
        Checks.checkParameterIsNotNull(displayName, "displayName");
    }
}
