/*
 * Wraps a Linkable as a FileSource and keeps it typed as Linkable, so FilePresenter can pass it on
 * as one.
 */
package app.mvp.file;

import app.file2.FileSource;
import app.files.FileNode;
import app.files.Linkable;

public final class FileItemModel extends FileSource {

  public final Linkable file;

  public FileItemModel(final Linkable linkable) {
    super(linkable);
    this.file = linkable;
  }

  @Override
  public FileNode getSource() {
    return this.file;
  }
}
