/*
 * Callback for a copy-to-storage use case that handles two view models: entry, which the caller
 * holds, and one in the shared DataHolder that is created on the first progress event in minutes
 * and drives the copy notification. onError receives the progress updates and pushes them to that
 * view model, the tracker and the notice. onSuccess removes the notice, gives the result to entry
 * and, on success, announces the transfer and refreshes the target folder.
 */
package app.cache;

import app.file.model.TransferRequest;
import app.file.request.CopyRequest;
import app.file.request.CopyToStorageRequest;
import app.file.request2.FindResponse;
import media.result.CopyToStorageResult;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.filetask.FileNotifier;
import app.filetask.TaskNotice;
import app.timing.TimeSpan;
import app.timing.TimeUnit2;
import app.factory.StorageLoader;
import app.usecase.Event;
import app.usecase.UseCaseCallback;
import viewmodel.ComponentHolder;
import viewmodel.CountViewModel;
import com.dravavel.suite.event.EventBus;
import range.Checks;
import support.DataHolder;

public final class FileOpHandler implements UseCaseCallback {
   public final DataHolder host;
   public final CopyToStorageRequest source;
   public final FileController manager;
   public final CountViewModel entry;

   public FileOpHandler(DataHolder o_, CopyToStorageRequest d_, FileController r_, CountViewModel b_) {
      this.host = o_;
      this.source = d_;
      this.manager = r_;
      this.entry = b_;
   }

   @Override
   public final void onSuccess(Event g_) {
      FindResponse g_b = (FindResponse) g_;
      ComponentHolder j_ = (CountViewModel) this.host.value;
      FileController r_ = this.manager;
      // host.value is still null when no progress in minutes ever arrived, so there is no pending
      // operation or notice to remove.
      if (j_ != null) {
         r_.pendingRequests.remove(((CopyRequest) j_.owner).operation);
         FileNotifier j_a = r_.getRequestCache();
         // The notice is taken out of copyNotices, its id is cancelled and put back in the id pool
         // for reuse; when no notice is found, both steps are skipped.
         TaskNotice d_a = (TaskNotice) j_a.copyNotices.remove(j_);
         if (d_a != null) {
            int b_a = d_a.id;
            j_a.cancelNotification(b_a);
            j_a.copyIds.pool.add(Integer.valueOf(b_a));
         }
      }

      CopyToStorageResult g_c = g_b.result;
      Checks.checkNotNull(g_c);
      CountViewModel viewModel = this.entry;
      viewModel.dataSource = g_c;
      StorageLoader.refresh(viewModel);
      // Only a successful result carries the new file; the request's parent and the result's file
      // are checked non-null before a TransferRequest from source file to new file under that
      // parent is posted on the transfer bus.
      if (g_c.success) {
         CopyToStorageRequest d_b = g_c.request;
         FileNode f_a = d_b.file;
         DirectoryNode u_a = d_b.parent;
         Checks.checkNotNull(u_a);
         FileNode c_ = g_c.file;
         Checks.checkNotNull(c_);
         TransferRequest d_c = new TransferRequest(f_a, c_, u_a);
         EventBus.post(r_.events.getBus().transferBus, d_c);
         r_.tracker.onSectionUpdated(d_c.source, d_c.destination, d_c.targetParent);
         ((CacheManager) r_.cacheManager.getValue()).refreshFolder(d_c.targetParent);
      }

   }

   @Override
   public final void onError(Event g_) {
      FindResponse d_ = (FindResponse) g_;
      TimeSpan i_ = d_.progress;
      if (i_ != null) {
         // Only progress measured in minutes can create the view model; other units only update
         // one that already exists.
         boolean b_ = Checks.areEqual(i_.unit, TimeUnit2.MINUTES);
         DataHolder o_ = this.host;
         FileController r_ = this.manager;
         if (b_) {
            DirectoryNode u_ = d_.request.target.parent;
            // the first active progress creates the view model and its notification
            if (o_.value == null && u_ != null) {
               CopyRequest d_a = new CopyRequest(this.source.file, u_);
               o_.value = new CountViewModel(d_a);
               FileNotifier j_ = r_.getRequestCache();
               Object value = o_.value;
               Checks.checkNotNull(value);
               j_.showCopyNotice((ComponentHolder) value);
               r_.pendingRequests.add(d_a.operation);
            }
         }

         // With no view model yet, for example when the target's parent was null, this progress is
         // dropped.
         CountViewModel viewModel = (CountViewModel) o_.value;
         if (viewModel != null) {
            viewModel.getLazyLiveData().setValue(i_);
            r_.tracker.onTrackChanged(viewModel);
            FileNotifier notifier = r_.getRequestCache();
            TaskNotice notice = (TaskNotice) notifier.copyNotices.get(viewModel);
            if (notice != null) {
               notifier.updateNotice(notice);
            }
         }

      }
   }
}
