/*
 * MediaStore video row held as a reusable, mutable node. Cursor columns are fed in one at a time
 * through applyColumn. isValid checks that the file, date taken and duration were filled, and
 * toSnapshot copies them into a new PlaylistFile tied to this node's change tracker and parent.
 * reset returns every added field to its unset value so the node can be filled from another row.
 */
package app.files;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import filemeta.AudioInfo;
import filemeta.ChildHelper;
import media.MediaConstants;
import util.FileUtils;

public final class VideoFile extends MediaStoreFileBase implements AudioItem {
   public final ChildHelper changeTracker = new ChildHelper(this);
   public AudioInfo meta;
   public long dateTaken = Long.MIN_VALUE;
   /**
    * Long.MIN_VALUE means no duration column has been read yet. isValid rejects the node until
    * both this and dateTaken hold other values.
    */
   public long duration = Long.MIN_VALUE;

   @Override
   public final void setAudioInfo(AudioInfo audioInfo) {
      this.meta = audioInfo;
   }

   @Override
   public final ChildHelper getChangeTracker() {
      return this.changeTracker;
   }

   public VideoFile() {
      super(MediaConstants.NONE_FILE, Long.MIN_VALUE, MediaConstants.NONE_CONTENT_URI, "None", Long.MIN_VALUE);
   }

   @Override
   public final void refreshContentUri() {
      // With mediaId 7 this yields the video external content uri with /7 appended. It reads the
      // id at call time, so call it after the id is set.
      Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.mediaId);
      this.contentUri = uri;
   }

   @Override
   public final boolean applyColumn(int columnIndex, Cursor cursor, String columnName) {
      // The superclass handles columns it recognizes first; only names it declines reach the
      // switch.
      boolean handled = super.applyColumn(columnIndex, cursor, columnName);
      if (!handled) {
         // Location and thumbnail columns are read but not kept.
         switch (columnName) {
            case "duration":
               // A duration of 0 counts as set, because only Long.MIN_VALUE is treated as missing.
               this.duration = cursor.getLong(columnIndex);
               break;
            case "latitude":
               cursor.getDouble(columnIndex);
               break;
            case "datetaken":
               this.dateTaken = cursor.getLong(columnIndex);
               break;
            case "longitude":
               cursor.getDouble(columnIndex);
               break;
            case "mini_thumb_magic":
               cursor.getInt(columnIndex);
               break;
            default:
               // An unknown column leaves every field unchanged and reports false.
               return false;
         }
         handled = true;
      }
      return handled;
   }

   @Override
   public final void reset() {
      // super.reset runs first; then the fields this class adds go back to their unset values.
      super.reset();
      this.dateTaken = Long.MIN_VALUE;
      this.duration = Long.MIN_VALUE;
      this.cachedParent = null;
      this.meta = null;
   }

   public final boolean isValid() {
      return FileUtils.isValidFile(this) && this.dateTaken != Long.MIN_VALUE && this.duration != Long.MIN_VALUE;
   }

   public final PlaylistFile toSnapshot() {
      if (!this.isValid()) {
         // Thrown when the file check fails or dateTaken or duration still holds Long.MIN_VALUE.
         throw new IllegalStateException("some fields is invalid.");
      }
      PlaylistFile snapshot = new PlaylistFile(this.file, this.mediaId, this.contentUri, this.displayName, this.dateAdded, this.dateTaken, this.duration);
      // The snapshot registers this node's change tracker on its notifier and takes this node's
      // current parent.
      snapshot.notifier.register(this.changeTracker);
      snapshot.cachedParent = this.getParent();
      return snapshot;
   }

   @Override
   public final AudioInfo getAudioInfo() {
      return this.meta;
   }
}
