/*
 * Wraps a single file node, which is checked as non-null at construction.
 */
package app.selection;

import app.files.FileNode;

import range.Checks;

public final class SelectedFile {

  public final FileNode file;

  public SelectedFile(FileNode file) {
    Checks.checkNotNullParameter(file, "file");
    this.file = file;
  }
}
