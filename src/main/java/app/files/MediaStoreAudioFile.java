/*
 * Reusable, mutable record for one MediaStore audio row: readCursor fills it column by column,
 * isValid decides whether it holds a usable file and duration, and toAlbumFile copies it into an
 * immutable AlbumFile. reset puts every field back to its sentinel so the same object can take the
 * next row.
 */
package app.files;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import util.FileUtils;

import range.Checks;

import filemeta.Link;
import filemeta.ChildHelper;
import media.MediaConstants;

public final class MediaStoreAudioFile extends MediaStoreFileBase implements MediaNode {

	/**
	 * Long.MIN_VALUE means the column has not been read; isValid relies on this for duration.
	 */
	public long duration = Long.MIN_VALUE;
	public long albumId = Long.MIN_VALUE;

	public Uri albumThumbUri;

	public final ChildHelper notifier;

	public Link albumInfo;

	@Override
	public final Uri getMediaUri() {
		return this.albumThumbUri;
	}

	@Override
	public final ChildHelper getChangeTracker() {
		return this.notifier;
	}

	@Override
	public final Link getLink() {
		return this.albumInfo;
	}

	@Override
	public final void setLink(Link link) {
		this.albumInfo = link;
	}

	@Override
	public final void refreshContentUri() {
		// Reads mediaId, so it must run after the _ID column is stored; mediaId 42 gives the
		// external audio content URI with "/42" appended.
		Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaId);

		Checks.checkExpressionValueIsNotNull(contentUri, "withAppendedId(...)");

		this.contentUri = contentUri;
	}

	@Override
	public final boolean applyColumn(int index, Cursor cursor, String columName) {
		boolean filledColumn = super.applyColumn(index, cursor, columName);

		if (!filledColumn) {
			switch (columName) {
				case MediaStore.Audio.Media.IS_MUSIC:
					cursor.getInt(index);
					break;

				case MediaStore.Audio.Media.ALBUM_ID:
					this.albumId = cursor.getLong(index);

					if (albumId > 0) {
						Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
						albumThumbUri = ContentUris.withAppendedId(albumArtUri, albumId);
						Checks.checkExpressionValueIsNotNull(albumThumbUri, "withAppendedId(...)");
					}
					break;

				case MediaStore.MediaColumns.DURATION:
					this.duration = cursor.getLong(index);
					break;

				default:
					return false;
			}

			filledColumn = true;
		}

		return filledColumn;
	}

	@Override
	public final void reset() {
		super.reset();

		duration = Long.MIN_VALUE;
		albumId = Long.MIN_VALUE;
		albumThumbUri = MediaConstants.NONE_URI;
		// Cleared here as well because setFile leaves the parent cache alone when the file already
		// equals NONE_FILE.
		cachedParent = null;
		albumInfo = null;
	}

	public final boolean isValid() {
		// A row without a DURATION column leaves duration at the sentinel, so the record is
		// invalid whatever its file.
		return FileUtils.isValidFile(this) && duration != Long.MIN_VALUE;
	}

	public final AlbumFile toAlbumFile() {
		if (!isValid())
			throw new IllegalStateException("some fields is invalid.");

		AlbumFile albumFile = new AlbumFile(
				file,
				mediaId,
				contentUri,
				displayName,
                dateAdded,
                duration,
				albumThumbUri
		);

		albumFile.notifier.register(notifier);
		// getParent computes the LocalDirectory now if it is not cached, so the album file starts
		// with that parent.
		albumFile.cachedParent = getParent();

		return albumFile;
	}

	public MediaStoreAudioFile() {
		super(MediaConstants.NONE_FILE, Long.MIN_VALUE,
			  MediaConstants.NONE_CONTENT_URI, "None", Long.MIN_VALUE);

		albumThumbUri = MediaConstants.NONE_URI;
		notifier = new ChildHelper(this);
	}
}
