/*
 * Serves two observer roles, chosen by which constructor ran. Kind 0 watches task states for a
 * storage permission flow and tells the controller's storage callback, if one is set, that a
 * storage became ready or was removed; a cancellation also shows a message. Kind 1 passes each
 * value to a condition and detaches itself from its source LiveData once the condition returns
 * true, so it observes only until the first match.
 */
package app.browse;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import com.dravavel.fileall.R;

import app.storageevents.StorageCallback;

import actionbar.BaseActionBarActivity;

import app.filelist2.FileListFragment;

import app.storage.StorageHolder;
import app.storage.StorageRootInfo;

import app.ui.state.TaskState;
import app.ui.state.TrackedCounter;

import kotlin.jvm.functions.Function1;

import range.Checks;

public final class PermissionObserver implements Observer {
   public final int kind;
   /**
    * Typed as Object because it holds a FileActionController for kind 0 and a LiveData for kind 1;
    * flow likewise holds a TrackedCounter or a Function1, and onChanged casts both by kind.
    */
   public final Object owner;
   public final Object flow;

   public PermissionObserver(FileActionController owner, TrackedCounter flow) {
      super();
      this.kind = 0;
      Checks.checkNotNullParameter(flow, "flow");
      this.owner = owner;
      this.flow = flow;
   }

   @Override
   public final void onChanged(Object value) {
      int kind = this.kind;
      Object owner = this.owner;
      Object flow = this.flow;
      switch(kind) {
      case 0:
         TaskState taskState = (TaskState)value;
         if (taskState != null) {
            FileActionController controller = (FileActionController)owner;
            int defaultFlag = BaseActionBarActivity.DEFAULT_FLAG;
            TrackedCounter counter = (TrackedCounter)flow;
            // only codes in the 2xx range are handled
            if (2 == counter.count / 100) {
               StorageHolder holder = counter.state;
               StorageRootInfo storage = holder.storage;
               if (Checks.areEqual(taskState, TaskState.STATE_DONE)) {
                  if (holder.isSelected) {
                     StorageCallback callback = controller.dialogHolder;
                     if (callback != null) {
                        callback.onStorageReady(storage);
                     }
                  }
               } else if (!Checks.areEqual(taskState, TaskState.STATE_FAILED) && !Checks.areEqual(taskState, TaskState.STATE_PAUSED)) {
                  if (Checks.areEqual(taskState, TaskState.STATE_CANCELLED)) {
                     StorageCallback callback = controller.dialogHolder;
                     if (callback != null) {
                        callback.onStorageRemoved(storage);
                     }

                     FileListFragment fragment = controller.view.fragment;
                     fragment.getClass();
                     Checks.checkNotNullParameter(storage, "storage");
                     String message = fragment.getString(R.string.permission_error_tips_not_root_directory_of_storage, storage.getLabel(fragment.requireContext()));
                     Checks.checkNotNullExpressionValue(message, "getString(...)");
                     fragment.showMessage(message, 0);
                  }
               } else {
                  StorageCallback callback = controller.dialogHolder;
                  if (callback != null) {
                     callback.onStorageRemoved(storage);
                  }
               }
            }
         }

         return;
      default:
         // The condition must return a Boolean because of the cast; removing the observer inside
         // onChanged means no later values reach it.
         boolean shouldRemove = (Boolean)((Function1)flow).invoke(value);
         if (shouldRemove) {
            ((LiveData)owner).removeObserver(this);
         }

      }
   }

   public PermissionObserver(Function1 condition, LiveData source) {
      super();
      this.kind = 1;
      this.flow = condition;
      this.owner = source;
   }
}
