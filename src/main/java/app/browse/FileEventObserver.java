/*
 * Routes LiveData changes to the file action controller, and kind decides how the value is read.
 * Kind 0 takes an Integer and refreshes the selected count. Kind 1 takes a FileNode and starts a
 * lookup. Any other kind takes a Permission and refreshes the view state.
 */
package app.browse;

import androidx.lifecycle.Observer;

import app.files.FileNode;

import loader.FileLoader;

import permission.Permission;

import range.Checks;

public final class FileEventObserver implements Observer {
   public final int kind;
   public final FileActionController owner;

   public FileEventObserver(FileActionController owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      int kind = this.kind;
      FileActionController controller = this.owner;
      switch(kind) {
      case 0:
         ((Integer)value).intValue();
         Checks.checkNotNullParameter(controller, "this$0");
         controller.updateSelectedCount();
         return;
      case 1:
         FileNode file = (FileNode)value;
         Checks.checkNotNullParameter(controller, "this$0");
         Checks.checkNotNullParameter(file, "file");
         // The lookup starts only when the fragment's view model is ready; otherwise the file
         // value is dropped, not queued.
         if (controller.view.fragment.getViewModel().isReady) {
            MenuRefreshAction refreshAction = new MenuRefreshAction(controller, 0);
            FileLookupTask lookupTask = new FileLookupTask(controller, file, 0);
            // The loader gets the controller's executors, a menu refresh action and a lookup task
            // for this file, both built with kind 0.
            FileLoader.load(controller.executors, refreshAction, lookupTask);
            return;
         }
         break;
      default:
         Permission permission = (Permission)value;
         Checks.checkNotNullParameter(controller, "this$0");
         Checks.checkNotNullParameter(permission, "it");
         controller.updateViewState();
      }

   }
}
