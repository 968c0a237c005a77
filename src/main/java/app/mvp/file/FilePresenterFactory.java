/*
 * A FileViewModel that wraps every file it is given as a FileItemModel; a file that is not
 * Linkable fails the cast.
 */
package app.mvp.file;

import app.file2.FileSource;
import app.file2.FileViewModel;
import app.files.FileNode;
import app.files.Linkable;

public final class FilePresenterFactory extends FileViewModel {

  public FilePresenterFactory() {
    super(0);
  }

  @Override
  public FileSource createFile(FileNode file) {
    return new FileItemModel((Linkable) file);
  }
}
