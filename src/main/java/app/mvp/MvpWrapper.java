/*
 * FilePresenter that rejects a null ComponentHolder and returns the holder as its state provider.
 */
package app.mvp;

import app.component.ComponentHolder;
import app.file2.FilePresenter;
import app.file2.FilePresenterProvider;
import range.Checks;

public final class MvpWrapper extends FilePresenter {
   public final ComponentHolder mvp;

   public MvpWrapper(ComponentHolder mvp) {
      super();
      Checks.checkNotNullParameter(mvp, "mvp");
      this.mvp = mvp;
   }

   @Override
   public final FilePresenterProvider getState() {
      return this.mvp;
   }
}
