/*
 * Node helpers that treat document-backed and plain file nodes alike. The name comes from the
 * document when it has one, and containment compares document uris first, then file paths.
 * Children come from DocumentFile listing for document folders and from File listing otherwise,
 * each wrapped by NodeFactory. The placeholder check keeps NoneFile and NoneFolder out of path
 * comparisons and media validity. A few view and LiveData helpers sit alongside.
 */
package util;

import android.widget.ImageView;

import android.net.Uri;
import androidx.documentfile.provider.DocumentFile;
import app.files.DirectoryNode;
import app.files.DocumentBacked;
import app.files.DocumentFolderNode;
import app.files.FileNode;
import app.files.MediaItem;
import app.files.factory.NodeFactory;
import app.storage.virtual.NoneFile;
import app.storage.virtual.NoneFolder;
import java.io.File;
import java.util.ArrayList;

/**
 * What file nodes share: path, title, hidden mark, uri, containment, child lookup and listing,
 * for plain files and for document (SAF) trees alike.
 */
public final class FileUtils {
   private FileUtils() {
   }

   /** A node's path is its name: the document's display name for document nodes, else the file name. */
   public static String getPath(FileNode node) {
      if (node instanceof DocumentBacked) {
         // DocumentFile.getName can be null, for example when the document query fails; the
         // backing file's name is then used.
         String name = ((DocumentBacked) node).getDocument().getName();
         if (name != null) {
            return name;
         }
      }
      return node.getFile().getName();
   }

   public static String getTitle(FileNode node) {
      return getPath(node);
   }

   public static boolean isHidden(FileNode node) {
      // Example: a node named .nomedia is hidden and one named a.txt is not. An empty name is not
      // hidden.
      return getPath(node).startsWith(".");
   }

   public static Uri getUri(FileNode node) {
      return Uri.fromFile(node.getFile());
   }

   /** The placeholder files (NoneFile, NoneFolder) stand for no real path. */
   public static boolean isExcludedPath(File file) {
      return file.equals(NoneFile.INSTANCE) || file.equals(NoneFolder.INSTANCE);
   }

   /** True for the node itself and for anything below it: by document uri, else by path. */
   public static boolean contains(FileNode node, FileNode other) {
      if (node instanceof DocumentBacked && other instanceof DocumentBacked) {
         String self = ((DocumentBacked) node).getDocument().getUri().toString();
         String that = ((DocumentBacked) other).getDocument().getUri().toString();
         // %2F is the percent-encoded slash between document segments. Example: a tree uri ending
         // in Music contains one ending in Music%2Fa.mp3, but not one ending in MusicBox.
         if (that.equals(self) || that.startsWith(self + "%2F")) {
            return true;
         }
      }
      // The document check runs first. After it, a placeholder contains nothing and is contained
      // by nothing, not even itself.
      if (isExcludedPath(node.getFile()) || isExcludedPath(other.getFile())) {
         return false;
      }
      String path = node.getFile().getPath();
      String otherPath = other.getFile().getPath();
      // Adding "/" avoids false prefixes: /a/b contains /a/b and /a/b/c but not /a/bc. A path that
      // already ends in "/", such as the root, is used as it is.
      return otherPath.equals(path) || otherPath.startsWith(path.endsWith("/") ? path : path + "/");
   }

   /** The named child: a document child for document folders, else a node on the child path. */
   public static FileNode getChild(DirectoryNode directory, String name) {
      if (directory instanceof DocumentFolderNode) {
         // findFile searches the folder's listed children by name, so each call lists the folder.
         DocumentFile child = ((DocumentFolderNode) directory).getDocument().findFile(name);
         if (child != null) {
            return NodeFactory.fromDocument((DocumentFolderNode) directory, child, false);
         }
      }
      // When no document child has that name, and for plain folders, a node is made for the child
      // path whether or not the file exists.
      return NodeFactory.fromFile(directory, new File(directory.getFile(), name), false);
   }

   /** The children; names starting with "." only when showHidden. */
   public static ArrayList<FileNode> listFiles(DirectoryNode directory, boolean showHidden) {
      ArrayList<FileNode> children = new ArrayList<>();
      if (directory instanceof DocumentFolderNode) {
         for (DocumentFile document : ((DocumentFolderNode) directory).getDocument().listFiles()) {
            String name = document.getName();
            // A document without a name is kept even when hidden files are off, because it has no
            // leading dot to test.
            if (showHidden || name == null || !name.startsWith(".")) {
               children.add(NodeFactory.fromDocument((DocumentFolderNode) directory, document, false));
            }
         }
         return children;
      }
      File[] files = directory.getFile().listFiles();
      // File.listFiles returns null for an unreadable folder or one that is not a directory, which
      // leaves the list empty.
      if (files != null) {
         for (File file : files) {
            if (showHidden || !file.getName().startsWith(".")) {
               children.add(NodeFactory.fromFile(directory, file, false));
            }
         }
      }
      return children;
   }

   /** A media row read into a real file with a MediaStore id. */
   public static boolean isValidFile(MediaItem item) {
      // A media id of Long.MIN_VALUE counts as having no MediaStore id.
      return !isExcludedPath(item.getFile()) && item.getMediaId() != Long.MIN_VALUE;
   }

   /** The file a file:// Uri names; other schemes throw. */
   public static File toFile(Uri uri) {
      if (!"file".equals(uri.getScheme())) {
         throw new IllegalArgumentException("Uri lacks 'file' scheme: " + uri);
      }
      return new File(uri.getPath());
   }

   /** A resource id is present when set and not 0 (0 marks an entry without one). */
   public static boolean isPresent(Integer res) {
      // Example: null and 0 both give false, and any other id gives true. The comparison with 0
      // unboxes res, which is why null is tested first.
      return res != null && res != 0;
   }

   /** Describes an icon by a string resource (its row's title), for accessibility. */
   public static void setImageRes(ImageView view, int res) {
      // getText keeps any styling of the resource text, unlike the getString used by
      // setDescription below.
      view.setContentDescription(view.getContext().getText(res));
   }

   /** The view's content description, from a string resource. */
   public static void setDescription(android.view.View view, int descriptionRes) {
      view.setContentDescription(view.getContext().getString(descriptionRes));
   }

    /** dp in pixels at the view's display density, truncated. */
    public static int dpToPx(android.view.View view, int dp) {
        // Same conversion as ui.FileUtils.dp: 3 dp at density 1.5 is 4.5, truncated to 4.
        return (int) (dp * view.getResources().getDisplayMetrics().density);
    }

   /** Publishes the value to the live data (the permission button's LOADING state, ClickDispatcher kind 2). */
   public static void setValue(androidx.lifecycle.MutableLiveData data, Object value) {
      utils.FileUtils.updateValue(data, value);
   }
}
