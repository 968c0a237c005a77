/*
 * FileViewModel whose createFile wraps each given FileNode in a new FileStateWrapper.
 */
package app.mvp;

import app.file2.FileSource;
import app.file2.FileViewModel;
import app.files.FileNode;

public final class WrapperFactory extends FileViewModel {
   public WrapperFactory() {
      super(0);
   }

   @Override
   public final FileSource createFile(FileNode file) {
      return new FileStateWrapper(file);
   }
}
