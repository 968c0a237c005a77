/*
 * Pairs a current file, which must not be null, with a list of files. The list is not checked and
 * may be null.
 */
package app.selection;

import java.util.List;

import app.files.FileNode;

import range.Checks;

public final class FileSelection {

  public final FileNode currentFile;
  public final List files;

  public FileSelection(FileNode currentFile, List files) {
    Checks.checkNotNullParameter(currentFile, "currentFile");
    this.currentFile = currentFile;
    this.files = files;
  }
}
