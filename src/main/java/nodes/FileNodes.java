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
         String type = ((DocumentBacked) node).getDocument().getType();
         if (type != null) {
            return type;
         }
      }
      String name = FileUtils.getTitle(node);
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
         for (Object child : ((DirectoryNode) node).listFiles(false)) {
            total += totalSize((FileNode) child);
         }
         return total;
      }
      if (node instanceof DocumentBacked) {
         return documentSize(((DocumentBacked) node).getDocument());
      }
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
}
