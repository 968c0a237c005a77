/*
 * Exercises folder listing over real files in a JUnit temporary folder, run under Robolectric so
 * Android's MimeTypeMap and DocumentFile work. makeFolder builds one folder holding a text file, a
 * jpg, a dot file and a subfolder. Each test wraps that folder as a LocalDirectory or a
 * DocumentDirectory, then checks which children listFiles returns and which node class getChild
 * picks for each child.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.MimeTypeMap;
import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FolderListingTest {
   @Rule public TemporaryFolder tmp = new TemporaryFolder();
   private File dir;

   @Before
   public void makeFolder() throws Exception {
      // The jpg mapping is added before any listing, so photo.jpg has a known MIME type when
      // getChild picks its class; notes.txt has no mapping added and gets a different class.
      Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
      dir = tmp.newFolder("music");
      new File(dir, "notes.txt").createNewFile();
      new File(dir, "photo.jpg").createNewFile();
      // The single dot file makes the hidden count concrete: listFiles(false) gives 3 names and
      // listFiles(true) gives 4.
      new File(dir, ".nomedia").createNewFile();
      new File(dir, "sub").mkdir();
   }

   /**
    * A sorted set makes the comparison independent of listing order. The assertions show that
    * getPath returns the bare child name here, such as "sub".
    */
   private static Set<String> names(ArrayList<FileNode> nodes) {
      Set<String> names = new TreeSet<>();
      for (FileNode node : nodes) {
         names.add(node.getPath());
      }
      return names;
   }

   @Test
   public void localDirectoryListsChildrenByKindAndHidesDotFilesUnlessAsked() {
      LocalDirectory folder = new LocalDirectory(dir, true);
      ArrayList<FileNode> shown = folder.listFiles(false);
      assertEquals(new TreeSet<>(java.util.Arrays.asList("notes.txt", "photo.jpg", "sub")), names(shown));
      assertEquals(4, folder.listFiles(true).size());
      for (FileNode node : shown) {
         assertEquals(folder, node.getParent());
      }
      assertTrue(folder.getChild("sub") instanceof LocalDirectory);
      assertTrue(folder.getChild("photo.jpg") instanceof WritableRawFile);
      assertTrue(folder.getChild("notes.txt") instanceof LocalTrackedFile);
      assertTrue(folder.getChild(".nomedia").isHidden());
      assertTrue(folder.contains(folder.getChild("sub")));
   }

   @Test
   public void documentDirectoryListsTheDocumentTree() {
      androidx.documentfile.provider.DocumentFile document = androidx.documentfile.provider.DocumentFile.fromFile(dir);
      DocumentDirectory folder = new DocumentDirectory(document, dir, true);
      assertEquals(new TreeSet<>(java.util.Arrays.asList("notes.txt", "photo.jpg", "sub")), names(folder.listFiles(false)));
      assertTrue(folder.getChild("sub") instanceof DocumentDirectory);
      assertTrue(folder.getChild("photo.jpg") instanceof WritableDocumentFile);
   }

   @Test(expected = IllegalArgumentException.class)
   public void aRequiredDirectoryThatIsAFileIsRefused() {
      // With the true flag, the constructor refuses a path that is a file instead of a folder.
      new LocalDirectory(new File(dir, "notes.txt"), true);
   }

   @Test
   public void aStorageRootHasNoParent() {
      // Built with the false flag on a storage root path, the folder reports a null parent instead
      // of a folder above the root.
      assertNull(new LocalDirectory(new File("/storage/1234-5678"), false).getParent());
   }
}
