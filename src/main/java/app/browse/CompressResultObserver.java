/*
 * Reacts to a compress or uncompress task finishing. Once the task's load state is LOADED, it
 * reselects the affected item in the controller's selection tracker. If the task's CompressResult
 * then reports failure, it shows a failure message through the controller's fragment. onChanged
 * ignores the emitted value and always runs showResult with the selection update on, so the task
 * state is read fresh on each change.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dravavel.fileall.R;

import app.filebrowser2.SelectableItem;

import media.result.CompressResult;
import media.result.ResultBase;

import util.ViewFinder;

import viewmodel.ComponentHolder;
import viewmodel.CountViewModel;

import loading.LoadState;

import range.Checks;

public final class CompressResultObserver implements Observer {
   public final FileActionController owner;
   public final SelectableItem item;
   /**
    * Declared as ComponentHolder but always holds the CountViewModel the constructor accepts,
    * which showResult relies on when it casts task back.
    */
   public final ComponentHolder task;

   public CompressResultObserver(FileActionController owner, CountViewModel task, SelectableItem item) {
      super();
      Checks.checkNotNullParameter(item, "item");
      this.owner = owner;
      this.task = task;
      this.item = item;
   }

   /**
    * Does nothing unless the task state is LOADED (done); a finished task with a failed operation
    * still shows a message.
    */
   public final void showResult(boolean updateSelection) {
      ComponentHolder task = this.task;
      task.getClass();
      if (Checks.areEqual(ViewFinder.getState(task), LoadState.LOADED)) {
         FileActionController controller = this.owner;
         if (updateSelection) {
            // The task's id goes to the item's deselect hook first, and only then is the same item
            // handed to the selection tracker to be selected.
            int id = task.id;
            SelectableItem item = this.item;
            item.onItemDeselected(id);
            controller.view.selectionTracker.select(item);
         }

         CountViewModel viewModel = (CountViewModel)task;
         ResultBase operation = viewModel.dataSource;
         if (operation != null) {
            CompressResult compress = (CompressResult)operation;
            if (!compress.succeeded) {
               String fileName = compress.request.file.getTitle();
               ResultBase current = viewModel.dataSource;
               Checks.checkNotNull(current);
               String message;
               // dataSource is read again here, and the request's uncompress flag picks the
               // uncompress-failed text over the compress-failed one; both texts take the file's
               // title as their only argument.
               if (((CompressResult)current).request.uncompress) {
                  Fragment fragment = controller.view.fragment;
                  fragment.getClass();
                  message = fragment.getString(R.string.file_options_msg_uncompress_file_failed, fileName);
               } else {
                  Fragment fragment = controller.view.fragment;
                  fragment.getClass();
                  message = fragment.getString(R.string.file_options_msg_compress_file_failed, fileName);
               }

               Checks.checkNotNull(message);
               controller.view.fragment.showMessage(message, 0);
            }
         }
      }

   }

   @Override
   public final void onChanged(Object value) {
      boolean updateSelection = true;
      this.showResult(updateSelection);
   }
}
