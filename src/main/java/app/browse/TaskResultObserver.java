/*
 * Shows a failure message for a finished file operation. Each instance is bound to one
 * CountViewModel and a kind that fixes which result type its dataSource holds: 0 copy, 1 copy to
 * storage, 2 and 3 move (SimpleFileResult or DefaultDestinationResult), 4 new empty file, 5 new
 * folder, 6 rename, and any other kind toggle hidden. observe registers the instance on the task's
 * countLiveData for a fragment's lifecycle. Each emitted state then runs showFailure, which builds
 * the text from the request inside the result and posts it through the controller's fragment.
 */
package app.browse;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dravavel.fileall.R;

import app.filelist2.AppState;

import media.result.CopyToStorageResult;
import media.result.CopyResult;
import media.result.ResultBase;
import media.result.DefaultDestinationResult;
import media.result.SimpleFileResult;
import media.result.NewEmptyFileResult;
import media.result.NewFolderResult;
import media.result.RenameResult;
import media.result.ToggleHiddenResult;

import util.ViewFinder;

import viewmodel.ComponentHolder;
import viewmodel.CountViewModel;

import loading.LoadState;

import range.Checks;

public final class TaskResultObserver implements Observer {
   /**
    * Must match the result type the task produces, because showFailure casts dataSource by kind; a
    * mismatch fails with a ClassCastException once the task reports LOADED with a result.
    */
   public final int kind;
   public final FileActionController owner;
   /**
    * Declared as ComponentHolder but always the CountViewModel given to the constructor; observe
    * and showFailure cast it back.
    */
   public final ComponentHolder task;

   /**
    * kind is not range-checked, so any value below 0 or above 6 is treated as toggle hidden in
    * showFailure.
    */
   public TaskResultObserver(FileActionController owner, CountViewModel task, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
      this.task = task;
   }

   /**
    * Every kind registers this observer on the same countLiveData, so kind only matters later, in
    * showFailure. The fragment's lifecycle decides when updates are delivered and when observation
    * stops.
    */
   public final void observe(Fragment lifecycleOwner) {
      int kind = this.kind;
      ComponentHolder task = this.task;
      CountViewModel viewModel = (CountViewModel)task;
      switch(kind) {
      case 0:
         viewModel.countLiveData.observe(lifecycleOwner, this);
         return;
      case 1:
         viewModel.countLiveData.observe(lifecycleOwner, this);
         return;
      case 2:
         viewModel.countLiveData.observe(lifecycleOwner, this);
         return;
      case 3:
         viewModel.countLiveData.observe(lifecycleOwner, this);
         return;
      case 4:
         viewModel.countLiveData.observe(lifecycleOwner, this);
         return;
      case 5:
         viewModel.countLiveData.observe(lifecycleOwner, this);
         return;
      case 6:
         viewModel.countLiveData.observe(lifecycleOwner, this);
         return;
      default:
         viewModel.countLiveData.observe(lifecycleOwner, this);
      }
   }

   @Override
   public final void onChanged(Object value) {
      // The values countLiveData emits must be LoadState or null, since each one is cast before it
      // is passed on.
      this.showFailure((LoadState)value);
   }

   /**
    * Shows a message only when the task is LOADED (done), the data source is set and the operation
    * reports it did not succeed; a null or other state shows nothing.
    */
   public final void showFailure(LoadState state) {
      // LoadState.LOADED is the only state that can lead to a message; the locals below are shared
      // by all the switch cases.
      LoadState success = LoadState.LOADED;
      int kind = this.kind;
      FileActionController controller = this.owner;
      ComponentHolder task = this.task;
      String fileName;
      String location;
      String message;
      ResultBase operation;
      Fragment fragment;
      Context context;
      AppState view;
      switch(kind) {
      case 0:
         // Copy case: a null state, a state other than LOADED, a missing result or a successful
         // result all fall through to break with nothing shown.
         if (state != null && Checks.areEqual(state, success)) {
            operation = ((CountViewModel)task).dataSource;
            if (operation != null) {
               CopyResult copy = (CopyResult)operation;
               if (!copy.succeeded) {
                  fragment = controller.view.fragment;
                  fragment.getClass();
                  // requireContext throws IllegalStateException when the fragment is not attached;
                  // the context is needed to turn a directory into readable location text.
                  context = fragment.requireContext();
                  // dataSource is read again before each field instead of reusing the cast copy,
                  // so the title and location come from whatever result the view model holds at
                  // that moment.
                  operation = ((CountViewModel)task).dataSource;
                  Checks.checkNotNull(operation);
                  fileName = ((CopyResult)operation).request.file.getTitle();
                  operation = ((CountViewModel)task).dataSource;
                  Checks.checkNotNull(operation);
                  // The location is the directory the copy was meant to go into, formatted with
                  // the fragment's context.
                  location = ViewFinder.formatLocation(context, ((CopyResult)operation).request.targetParent);
                  view = controller.view;
                  fragment = view.fragment;
                  fragment.getClass();
                  // The copy-failed text takes two arguments: the file title first and the
                  // formatted location second.
                  message = fragment.getString(R.string.file_options_msg_copy_file_failed, fileName, location);
                  Checks.checkNotNullExpressionValue(message, "getString(...)");
                  view.fragment.showMessage(message, 0);
                  return;
               }
            }
         }
         break;
      case 1:
         if (state != null && Checks.areEqual(state, success)) {
            operation = ((CountViewModel)task).dataSource;
            if (operation != null) {
               // Copy-to-storage case: same flow and same copy-failed text as a plain copy, but
               // the location comes from the request's other field instead of a target parent.
               CopyToStorageResult copy = (CopyToStorageResult)operation;
               if (!copy.succeeded) {
                  fragment = controller.view.fragment;
                  fragment.getClass();
                  context = fragment.requireContext();
                  operation = ((CountViewModel)task).dataSource;
                  Checks.checkNotNull(operation);
                  fileName = ((CopyToStorageResult)operation).request.file.getTitle();
                  operation = ((CountViewModel)task).dataSource;
                  Checks.checkNotNull(operation);
                  location = ViewFinder.formatLocation(context, ((CopyToStorageResult)operation).request.other);
                  view = controller.view;
                  fragment = view.fragment;
                  fragment.getClass();
                  message = fragment.getString(R.string.file_options_msg_copy_file_failed, fileName, location);
                  Checks.checkNotNullExpressionValue(message, "getString(...)");
                  view.fragment.showMessage(message, 0);
                  return;
               }
            }
         }
         break;
      case 2:
         if (state != null && Checks.areEqual(state, success)) {
            operation = ((CountViewModel)task).dataSource;
            if (operation != null) {
               // Move case for SimpleFileResult: the location is the request's destination,
               // formatted through the fragment's context.
               SimpleFileResult move = (SimpleFileResult)operation;
               if (!move.succeeded) {
                  fragment = controller.view.fragment;
                  fragment.getClass();
                  context = fragment.requireContext();
                  operation = ((CountViewModel)task).dataSource;
                  Checks.checkNotNull(operation);
                  fileName = ((SimpleFileResult)operation).request.file.getTitle();
                  operation = ((CountViewModel)task).dataSource;
                  Checks.checkNotNull(operation);
                  location = ViewFinder.formatLocation(context, ((SimpleFileResult)operation).request.getDestination());
                  boolean alreadyExists;
                  operation = ((CountViewModel)task).dataSource;
                  Checks.checkNotNull(operation);
                  // The forced flag picks the text. True gives the already-exists move message and
                  // false the plain move message; both take the title and the location.
                  alreadyExists = ((SimpleFileResult)operation).forced;
                  view = controller.view;
                  if (alreadyExists) {
                     fragment = view.fragment;
                     fragment.getClass();
                     message = fragment.getString(R.string.file_options_msg_move_file_failed_already_exists, fileName, location);
                  } else {
                     fragment = view.fragment;
                     fragment.getClass();
                     message = fragment.getString(R.string.file_options_msg_move_file_failed, fileName, location);
                  }

                  Checks.checkNotNull(message);
                  view.fragment.showMessage(message, 0);
                  return;
               }
            }
         }
         break;
      case 3:
         if (state != null && Checks.areEqual(state, success)) {
            operation = ((CountViewModel)task).dataSource;
            if (operation != null) {
               // Same as kind 2 but for DefaultDestinationResult: the location comes from the
               // request's destination, and forced chooses between the already-exists and plain
               // move texts.
               DefaultDestinationResult move = (DefaultDestinationResult)operation;
               if (!move.succeeded) {
                  fragment = controller.view.fragment;
                  fragment.getClass();
                  context = fragment.requireContext();
                  operation = ((CountViewModel)task).dataSource;
                  Checks.checkNotNull(operation);
                  fileName = ((DefaultDestinationResult)operation).request.file.getTitle();
                  operation = ((CountViewModel)task).dataSource;
                  Checks.checkNotNull(operation);
                  location = ViewFinder.formatLocation(context, ((DefaultDestinationResult)operation).request.getDestination());
                  boolean alreadyExists;
                  operation = ((CountViewModel)task).dataSource;
                  Checks.checkNotNull(operation);
                  alreadyExists = ((DefaultDestinationResult)operation).forced;
                  view = controller.view;
                  if (alreadyExists) {
                     fragment = view.fragment;
                     fragment.getClass();
                     message = fragment.getString(R.string.file_options_msg_move_file_failed_already_exists, fileName, location);
                  } else {
                     fragment = view.fragment;
                     fragment.getClass();
                     message = fragment.getString(R.string.file_options_msg_move_file_failed, fileName, location);
                  }

                  Checks.checkNotNull(message);
                  view.fragment.showMessage(message, 0);
                  return;
               }
            }
         }
         break;
      case 4:
         if (state != null && Checks.areEqual(state, success)) {
            operation = ((CountViewModel)task).dataSource;
            if (operation != null) {
               NewEmptyFileResult newFile = (NewEmptyFileResult)operation;
               if (!newFile.succeeded) {
                  Checks.checkNotNull(operation);
                  // New file case: the name comes from the request itself rather than a file
                  // title, so no context or location is needed.
                  fileName = ((NewEmptyFileResult)operation).request.name;
                  fragment = controller.view.fragment;
                  fragment.getClass();
                  message = fragment.getString(R.string.file_options_msg_new_file_failed, fileName);
                  Checks.checkNotNullExpressionValue(message, "getString(...)");
                  controller.view.fragment.showMessage(message, 0);
                  return;
               }
            }
         }
         break;
      case 5:
         if (state != null && Checks.areEqual(state, success)) {
            operation = ((CountViewModel)task).dataSource;
            if (operation != null) {
               NewFolderResult newFolder = (NewFolderResult)operation;
               if (!newFolder.succeeded) {
                  Checks.checkNotNull(operation);
                  // New folder case mirrors the new file case, using the new-folder text with the
                  // requested name as its only argument.
                  fileName = ((NewFolderResult)operation).request.name;
                  fragment = controller.view.fragment;
                  fragment.getClass();
                  message = fragment.getString(R.string.file_options_msg_new_folder_failed, fileName);
                  Checks.checkNotNullExpressionValue(message, "getString(...)");
                  controller.view.fragment.showMessage(message, 0);
                  return;
               }
            }
         }
         break;
      case 6:
         if (state != null && Checks.areEqual(state, success)) {
            operation = ((CountViewModel)task).dataSource;
            if (operation != null) {
               RenameResult rename = (RenameResult)operation;
               if (!rename.succeeded) {
                  Checks.checkNotNull(operation);
                  fileName = ((RenameResult)operation).request.file.getTitle();
                  operation = ((CountViewModel)task).dataSource;
                  Checks.checkNotNull(operation);
                  // Rename case: the message takes two arguments, the current file title first and
                  // the requested new name second.
                  String newName = ((RenameResult)operation).request.name;
                  fragment = controller.view.fragment;
                  fragment.getClass();
                  message = fragment.getString(R.string.file_options_msg_rename_file_failed, fileName, newName);
                  Checks.checkNotNullExpressionValue(message, "getString(...)");
                  controller.view.fragment.showMessage(message, 0);
                  return;
               }
            }
         }
         break;
      default:
         // Any kind outside 0 to 6 lands here and expects a ToggleHiddenResult; its message takes
         // only the file title.
         if (state != null && Checks.areEqual(state, success)) {
            operation = ((CountViewModel)task).dataSource;
            if (operation != null) {
               ToggleHiddenResult toggleHidden = (ToggleHiddenResult)operation;
               if (!toggleHidden.succeeded) {
                  Checks.checkNotNull(operation);
                  fileName = ((ToggleHiddenResult)operation).request.file.getTitle();
                  fragment = controller.view.fragment;
                  fragment.getClass();
                  message = fragment.getString(R.string.file_options_msg_toggle_hidden_file_failed, fileName);
                  Checks.checkNotNullExpressionValue(message, "getString(...)");
                  controller.view.fragment.showMessage(message, 0);
               }
            }
         }
      }

   }
}
