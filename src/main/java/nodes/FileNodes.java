/*
 * Classifies file nodes by MIME type and measures their size. mimeTypeOf prefers a document's
 * reported type and falls back to the lowercased name extension through MimeTypeMap, and the media
 * checks test the result's prefix. totalSize walks folders and document trees recursively, while
 * sizeOf uses a folder's counted total instead of walking. bindState hooks a callback to a
 * controller's state LiveData.
 */
package nodes;

import android.webkit.MimeTypeMap;
import androidx.documentfile.provider.DocumentFile;
import app.files.DirectoryNode;
import app.files.DocumentBacked;
import app.files.FileNode;
import util.FileUtils;

/**
 * File kinds by mime type: the document's own type for document nodes, else the type the
 * file name's extension maps to.
 */
public final class FileNodes {
   private FileNodes() {
   }

   public static String mimeTypeOf(FileNode node) {
      if (node instanceof DocumentBacked) {
         // A null type falls through to the name-based lookup instead of returning.
         String type = ((DocumentBacked) node).getDocument().getType();
         if (type != null) {
            return type;
         }
      }
      String name = FileUtils.getTitle(node);
      // lastIndexOf picks the final extension, so "a.tar.gz" looks up "gz". A name with no dot
      // gives an empty type, never null.
      int dot = name.lastIndexOf('.');
      if (dot < 0) {
         return "";
      }
      String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
      return type == null ? "" : type;
   }

   public static boolean isImage(FileNode node) {
      return mimeTypeOf(node).startsWith("image/");
   }

   public static boolean isVideo(FileNode node) {
      return mimeTypeOf(node).startsWith("video/");
   }

   public static boolean isAudio(FileNode node) {
      return mimeTypeOf(node).startsWith("audio/");
   }

   /** Bytes under a node: a file's length, or the sum over a folder's children. */
   public static long totalSize(FileNode node) {
      if (node instanceof DirectoryNode) {
         long total = 0;
         // Sums every descendant recursively, so the cost grows with the whole tree; an empty
         // folder totals 0.
         for (Object child : ((DirectoryNode) node).listFiles(false)) {
            total += totalSize((FileNode) child);
         }
         return total;
      }
      if (node instanceof DocumentBacked) {
         return documentSize(((DocumentBacked) node).getDocument());
      }
      // A node with neither a document nor a File counts as 0 bytes.
      return node.getFile() != null ? node.getFile().length() : 0;
   }

   /** Bytes under a document: its length, or the sum over a tree's children. */
   public static long documentSize(DocumentFile document) {
      if (!document.isDirectory()) {
         return document.length();
      }
      long total = 0;
      for (DocumentFile child : document.listFiles()) {
         total += documentSize(child);
      }
      return total;
   }
   /** A node's size as its parents count it: a folder's counted total, else its bytes. */
   public static long sizeOf(FileNode node) {
      if (node instanceof DirectoryNode) {
         // An uncounted folder reports 0 instead of its cache value.
         return isSizeKnown(node) ? ((DirectoryNode) node).getNameCache().size : 0;
      }
      return totalSize(node);
   }

   /** False for a folder whose children were not counted yet. */
   public static boolean isSizeKnown(FileNode node) {
      return !(node instanceof DirectoryNode) || ((DirectoryNode) node).getNameCache().valid;
   }

   /** True once an image's bounds were read and did not decode (the decoder leaves no size). */
   public static boolean isPreviewUnsupported(app.files.ImageInfoHolder image) {
      filemeta.Metadata meta = image.getMeta();
      // A null meta or an Integer.MIN_VALUE width does not count. Only a read that left a
      // non-positive width or height does; for example, 640x0 is unsupported and 640x480 is not.
      return meta != null && meta.width != Integer.MIN_VALUE && (meta.width <= 0 || meta.height <= 0);
   }

   /** Calls callback each time the controller's state changes while owner is started. */
   public static void bindState(state.Controller controller, androidx.lifecycle.LifecycleOwner owner,
         kotlin.jvm.functions.Function0 callback) {
      // The observer ignores the value. LiveData removes it when owner is destroyed, so no manual
      // removal is needed.
      controller.getStateData().observe(owner, value -> callback.invoke());
   }

   /** bindState, with callback run once now as well. */
   public static void bindStateAndRun(state.Controller controller, androidx.lifecycle.LifecycleOwner owner,
         kotlin.jvm.functions.Function0 callback) {
      // The direct call comes before observing. LiveData also delivers its current value once
      // owner is started, so callback can run twice at first.
      callback.invoke();
      bindState(controller, owner, callback);
   }
}
