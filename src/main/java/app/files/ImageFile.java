/*
 * MediaStore image row held as a reusable, mutable node. Cursor columns are fed in one at a time
 * through applyColumn. isValid checks that the fields it needs were filled, and toSnapshot copies
 * them into a new MediaFile tied to this node's change tracker and parent. reset returns the node
 * to its unset values so it can be filled from another row.
 */
package app.files;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import filemeta.ChildHelper;
import filemeta.Metadata;
import media.MediaConstants;
import util.FileUtils;

public final class ImageFile extends MediaStoreFileBase implements ImageInfoHolder {
   public final ChildHelper changeTracker = new ChildHelper(this);
   public Metadata meta;
   /**
    * Long.MIN_VALUE means no datetaken column has been read yet. isValid, and so toSnapshot,
    * refuse the node while this or orientation still holds its MIN_VALUE.
    */
   public long dateTaken = Long.MIN_VALUE;
   public int orientation = Integer.MIN_VALUE;

   @Override
   public final Metadata getMeta() {
      return this.meta;
   }

   @Override
   public final ChildHelper getChangeTracker() {
      return this.changeTracker;
   }

   @Override
   public final void setMeta(Metadata meta) {
      this.meta = meta;
   }

   public ImageFile() {
      super(MediaConstants.NONE_FILE, Long.MIN_VALUE, MediaConstants.NONE_CONTENT_URI, "None", Long.MIN_VALUE);
   }

   @Override
   public final void refreshContentUri() {
      // With mediaId 42 this yields the images external content uri with /42 appended. It uses the
      // id current at the call, so call it after the id is set.
      Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.mediaId);
      this.contentUri = uri;
   }

   @Override
   public final boolean applyColumn(int columnIndex, Cursor cursor, String columnName) {
      // The superclass handles any column it recognizes first; only names it declines reach the
      // switch below.
      boolean handled = super.applyColumn(columnIndex, cursor, columnName);
      if (!handled) {
         // Location and thumbnail columns are read but not kept.
         switch (columnName) {
            case "latitude":
               cursor.getDouble(columnIndex);
               break;
            case "orientation":
               this.orientation = cursor.getInt(columnIndex);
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
      super.reset();
      this.dateTaken = Long.MIN_VALUE;
      this.orientation = Integer.MIN_VALUE;
      this.cachedParent = null;
      this.meta = null;
   }

   public final boolean isValid() {
      return FileUtils.isValidFile(this) && this.dateTaken != Long.MIN_VALUE && this.orientation != Integer.MIN_VALUE;
   }

   public final MediaFile toSnapshot() {
      if (!this.isValid()) {
         // Reached when the file check fails or either dateTaken or orientation is still
         // MIN_VALUE.
         throw new IllegalStateException("some fields is invalid.");
      }
      MediaFile snapshot = new MediaFile(this.file, this.mediaId, this.contentUri, this.displayName, this.dateAdded, this.dateTaken, this.orientation);
      // The snapshot registers this node's change tracker on its notifier and takes this node's
      // current parent.
      snapshot.notifier.register(this.changeTracker);
      snapshot.cachedParent = this.getParent();
      return snapshot;
   }
}
