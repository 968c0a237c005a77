/*
 * Builds a real folder in a temporary directory, wraps it as a LocalDirectory inside a
 * ToolsManager, and checks that the static reset fills that file's child cache and file facts from
 * disk.
 */
package app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.files.LocalDirectory;
import filemeta.ChildCache;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToolsManagerTest {
   @Rule public TemporaryFolder tmp = new TemporaryFolder();

   /**
    * Writes a file of zero bytes of the given length, so each file's size and the folder's summed
    * size are known exactly.
    */
   private static File write(File dir, String name, int bytes) throws Exception {
      File file = new File(dir, name);
      try (FileOutputStream out = new FileOutputStream(file)) {
         out.write(new byte[bytes]);
      }
      return file;
   }

   /** A folder without known parents is read from the file system on reset: facts, count, size. */
   @Test
   public void resetCountsTheGroupFolder() throws Exception {
      File dir = tmp.newFolder("Camera");
      LocalDirectory folder = new LocalDirectory(dir, true);
      write(dir, "a.bin", 10);
      write(dir, "b.bin", 32);
      ToolsManager group = new ToolsManager(folder);

      // Both files are written before the ToolsManager reset, so the reset sees them on disk.
      ToolsManager.reset(group);

      ChildCache cache = group.file.getCache();
      assertTrue(cache.valid);
      assertEquals(2, cache.count);
      // Two files of 10 and 32 bytes give a count of 2 and a size of 42.
      assertEquals(42L, cache.size);
      assertTrue(group.file.getFileInfo().loaded);
      // The loaded facts carry the directory's own modification time as the file system reports
      // it.
      assertEquals(dir.lastModified(), group.file.getFileInfo().lastModified);
   }
}
