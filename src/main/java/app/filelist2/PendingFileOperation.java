/*
 * DialogListener that carries a fragment, a file and an int index, all fixed at construction, with
 * no methods of its own.
 */
package app.filelist2;

import app.dialogs.DialogListener;
import app.files.FileNode;

public final class PendingFileOperation implements DialogListener {
   public final int index;
   public final FileListFragment fragment;
   public final FileNode file;

   public PendingFileOperation(FileListFragment fragment, FileNode file, int index) {
      this.index = index;
      this.fragment = fragment;
      this.file = file;
   }
}
