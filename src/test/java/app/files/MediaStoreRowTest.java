/*
 * Tests the readers that turn one MediaStore cursor row into a MediaFile, using in-memory
 * MatrixCursor rows instead of a content provider. readCursor loads the cursor's current row,
 * isValid tells whether every column the reader needs was present, and toSnapshot builds the
 * MediaFile with a content URI derived from the row's _id. A reader can be reused, so reset has to
 * come between rows.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaStoreRowTest {
   @Rule public TemporaryFolder tmp = new TemporaryFolder();

   /**
    * Builds a one-row cursor with or without the datetaken column, then moves to that row, because
    * the readers read the current row and a new cursor sits before the first one.
    */
   private static MatrixCursor imageRows(boolean withDateTaken, String path) {
      String[] columns = withDateTaken
            ? new String[] {"_id", "_data", "_display_name", "date_added", "datetaken", "orientation"}
            : new String[] {"_id", "_data", "_display_name", "date_added", "orientation"};
      MatrixCursor cursor = new MatrixCursor(columns);
      if (withDateTaken) {
         cursor.addRow(new Object[] {7L, path, "a.jpg", 100L, 200L, 90});
      } else {
         cursor.addRow(new Object[] {8L, path, "b.jpg", 100L, 0});
      }
      cursor.moveToFirst();
      return cursor;
   }

   @Test
   public void anImageRowBecomesAMediaFileWithItsContentUri() {
      File dcim = tmp.getRoot();
      String path = new File(dcim, "a.jpg").getPath();
      ImageFile reader = new ImageFile();
      assertTrue(reader.readCursor(imageRows(true, path)));
      assertTrue(reader.isValid());
      MediaFile image = reader.toSnapshot();
      // The _id value 7 is appended to the external images content URI.
      assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7L), image.getContentUri());
      assertEquals(new File(path), image.getFile());
      assertEquals("a.jpg", image.getPath());
      // The parent is the folder that holds the _data path, which here is the temporary root.
      assertEquals(dcim, image.getParent().getFile());
   }

   @Test
   public void aReusedReaderIsResetSoAMissingColumnMakesTheRowInvalid() {
      ImageFile reader = new ImageFile();
      reader.readCursor(imageRows(true, "/x/a.jpg"));
      reader.reset();
      reader.readCursor(imageRows(false, "/x/b.jpg"));
      // The second row has no datetaken column, and reset has cleared the first row's value, so
      // nothing fills that field and the row is invalid.
      assertFalse(reader.isValid());
   }

   @Test
   public void aVideoRowReadsItsDuration() {
      MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "_display_name", "date_added", "datetaken", "duration"});
      cursor.addRow(new Object[] {3L, "/storage/emulated/0/Movies/v.mp4", "v.mp4", 1L, 2L, 5000L});
      cursor.moveToFirst();
      VideoFile reader = new VideoFile();
      reader.readCursor(cursor);
      assertTrue(reader.isValid());
      // The 5000 from the duration column is read into duration unchanged.
      assertEquals(5000L, reader.duration);
   }
}
