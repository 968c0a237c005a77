/*
 * Observes boolean LiveData for FileListController and, on every change, has the controller
 * recompute the swipe-to-refresh state.
 */
package app.filelist.ui;

import androidx.lifecycle.Observer;

import range.Checks;

public final class BooleanObserver implements Observer {

  public final int index;
  public final FileListController controller;

  public BooleanObserver(final FileListController controller, final int index) {
    this.index = index;
    this.controller = controller;
  }

  @Override
  public void onChanged(Object t) {
    boolean bool = (Boolean) t;
    FileListController controller = this.controller;
    // Both indexes end in updateRefreshing, which reads the selection and search flags from the
    // view model itself.
    switch(this.index) {
      case 0: {
        Checks.checkNotNullParameter(controller, "this$0");
        controller.updateRefreshing();
        return;
      }
      default: {
        Checks.checkNotNullParameter(controller, "this$0");
        controller.updateRefreshing();
        return;
      }
    }
  }
}
