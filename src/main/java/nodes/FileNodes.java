package nodes;

import android.webkit.MimeTypeMap;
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
}
