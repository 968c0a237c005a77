/*
 * Callback for one copy request that keeps a shared progress TimeSpan, the view model, the copy
 * notification and the folder caches in step. onError takes a ProcessResponse carrying progress
 * and pushes it as an update. onSuccess also drops the request from FileController.pendingRequests
 * and closes its notification. It then stores the CopyResult on the view model and, for a
 * successful copy, posts a copy event, tells the tracker and refreshes a folder.
 */
package app.cache;

import app.file.model.TransferRequest;
import app.file.request.CopyRequest;
import app.file.request2.ProcessResponse;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.filetask.CopyProgress;
import app.filetask.FileNotifier;
import app.timing.TimeSpan;
import app.timing.TimeUnit2;
import app.usecase.Event;
import app.usecase.UseCaseCallback;
import com.dravavel.suite.event.EventBus;
import media.result.CopyResult;
import range.Checks;
import app.files.listener.CompositeFileListener;
import viewmodel.CountViewModel;
import app.loader.ImageLoader;

public final class RecordListener implements UseCaseCallback {

    /**
     * Mutated in place on each update and pushed to the live data as the same instance each time.
     */
    public final TimeSpan pendingState;

    public final CountViewModel flow;

    public final FileController store;

    public final CopyRequest entity;

    public final DirectoryNode item;

    public RecordListener(TimeSpan pendingState,
        CountViewModel flow,
        FileController store,
        CopyRequest entity,
        DirectoryNode item) {

        this.pendingState = pendingState;
        this.flow = flow;
        this.store = store;
        this.entity = entity;
        this.item = item;
    }

    @Override
    public void onError(Event action) {

        ProcessResponse progressResponse = (ProcessResponse) action;
        TimeSpan progress = progressResponse.progress;

        // Without progress the call changes nothing.
        if (progress != null) {

            TimeSpan currentProgress = this.pendingState;
            currentProgress.copyFrom(progress);

            // HOURS is set on the progress update here; onSuccess sets DAYS instead.
            currentProgress.unit = TimeUnit2.HOURS;

            TimeSpan progressState = currentProgress;
            this.flow.getLazyLiveData().setValue(progressState);

            FileController controller = this.store;
            CompositeFileListener changeCallback = controller.tracker;

            changeCallback.onTrackChanged(this.flow);

            FileNotifier notify = controller.getRequestCache();

            // Uses get, not remove, so the notice stays mapped for later progress and for
            // onSuccess.
            CopyProgress copyProgress = (CopyProgress) notify.copyNotices.get(this.flow);
            if (copyProgress != null) {
                notify.updateNotice(copyProgress);
            }
        }
    }

    @Override
    public void onSuccess(Event action) {
        ProcessResponse processResponse = (ProcessResponse) action;

        FileController store = this.store;
        CopyRequest target = this.entity;

        // Done first, before the result is checked, so the request leaves the pending set even
        // when the copy failed.
        store.pendingRequests.remove(target.operation);

        TimeSpan progress = processResponse.progress;
        TimeSpan pendingState = this.pendingState;

        if (progress != null) {
            pendingState.copyFrom(progress);
        }

        // DAYS is set even when the response carried no progress, so observers always get a final
        // unit.
        pendingState.unit = TimeUnit2.DAYS;

        TimeSpan pendingState2 = pendingState;
        this.flow.getLazyLiveData().setValue(pendingState2);

        CompositeFileListener storageCache = store.tracker;

        storageCache.onTrackChanged(this.flow);

        FileNotifier cacheManager = store.getRequestCache();

        // The notice is removed, cancelled and its id returned to copyIds so a later notice can
        // reuse it; a missing notice is skipped.
        CopyProgress progress2 = (CopyProgress) cacheManager.copyNotices.remove(this.flow);
        if (progress2 != null) {

            int progressId = progress2.id;

            cacheManager.cancelNotification(progressId);

            cacheManager.copyIds.pool.add(progressId);
        }

        CopyResult copyResultHolder = processResponse.result;
        // The result is required here, before it becomes the view model's dataSource.
        Checks.requireNonNull(copyResultHolder);

        CountViewModel flow = this.flow;
        flow.dataSource = copyResultHolder;

        ImageLoader.refresh(flow);

        if (copyResultHolder.success) {

            CopyRequest copyRequest = copyResultHolder.request;
            FileNode sourceFile = copyRequest.file;

            FileNode targetFile = copyResultHolder.file;
            Checks.requireNonNull(targetFile);

            DirectoryNode targetParent = copyRequest.targetParent;

            TransferRequest request = new TransferRequest(sourceFile, targetFile, targetParent);

            EventBus.post(store.events.getEvents().copyEvent, request);

            TransferRequest eventData = request;
            DirectoryNode targetParentData = eventData.targetParent;
            storageCache.onSectionUpdated(eventData.source, eventData.destination, targetParentData);

            kotlin.Lazy cacheManagerLazy = store.cacheManager;
            CacheManager cacheManager2 = (CacheManager) cacheManagerLazy.getValue();
            // Refreshes the folder handed to the constructor, not copyRequest.targetParent.
            cacheManager2.refreshFolder(this.item);
        }
    }
}
