/*
 * Result callback shared by several file operations, where kind picks the branch and the Event
 * subclass that each method casts to. Kind 0 takes ZipResponse with a CompressResult, 1
 * PrepareResult with a DeleteResult, 2 FileProgressResult and 3 FolderScanResult. Kind 4 takes
 * ResolveResponse with a RenameResult, and any other value ExtensionResponse with a
 * ToggleHiddenResult. onError acts only for kinds 2 and 3, turning progress into live-data,
 * pending-set and notice updates. onSuccess stores and refreshes the result on the view model; on
 * success it posts a bus event, informs the CompositeFileListener and refreshes the affected
 * folders.
 */
package app.cache;

import app.file.model.TransferRequest;
import app.file.request.CompressRequest;
import app.file.request.DeleteRequest;
import app.file.request.DefaultDestinationRequest;
import app.file.request.SimpleFileRequest;
import app.file.request.RenameRequest;
import app.file.request.ToggleHiddenRequest;
import app.file.request2.ExtensionResponse;
import app.file.request2.FileProgressResult;
import app.file.request2.FolderScanResult;
import app.file.request2.PrepareResult;
import app.file.request2.ResolveResponse;
import app.file.request2.ZipResponse;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.FileWrapper;
import app.filetask.DeleteProgress;
import app.filetask.FileNotifier;
import app.filetask.MoveProgress;
import app.filetask.TaskNotice;
import app.timing.TimeSpan;
import app.timing.TimeUnit2;
import app.usecase.Event;
import app.usecase.UseCaseCallback;
import com.dravavel.suite.event.EventBus;
import app.injection.AppEvents;
import media.result.DeleteResult;
import media.result.SimpleFileResult;
import media.result.DefaultDestinationResult;
import media.result.RenameResult;
import media.result.ToggleHiddenResult;
import media.result.CompressResult;
import range.Checks;
import app.files.listener.CompositeFileListener;
import viewmodel.CountViewModel;
import app.loader.DualChange;
import app.loader.ImageLoader;

public final class StateListener implements UseCaseCallback {

    /**
     * Selects the branch in onError and onSuccess. It must agree with the Event type delivered,
     * because each branch casts without a check.
     */
    public final int kind;

    public final CountViewModel flow;

    public final FileController store;

    /**
     * The three-argument form sets kind explicitly. flow is the view model that results are
     * written to and whose owner holds the request.
     */
    public StateListener(CountViewModel flow, FileController store, int kind) {
        this.kind = kind;
        this.flow = flow;
        this.store = store;
    }

    /**
     * The two-argument form builds a kind 0 listener.
     */
    public StateListener(FileController store, CountViewModel flow) {
        this.kind = 0;
        this.store = store;
        this.flow = flow;
    }

    @Override
    public void onError(Event action) {
        // MINUTES or DAYS on a progress unit decides whether the request's operation joins or
        // leaves FileController.pendingRequests; any other unit leaves the set alone.
        TimeUnit2 timeUnit = TimeUnit2.DAYS;
        TimeUnit2 timeUnit2 = TimeUnit2.MINUTES;

        final int kind = this.kind;
        final FileController store = this.store;
        final CountViewModel flow = this.flow;

        // Kinds 0, 1, 4 and any other value ignore errors.
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2: {
                // Progress may be null, and then nothing is updated.
                TimeSpan state6 = ((FileProgressResult) action).progress;
                if (state6 != null) {
                    flow.getLazyLiveData().setValue(state6);
                    Object request = flow.owner;
                    SimpleFileRequest request2 = (SimpleFileRequest) request;
                    // Points the request's operation at this same live data, so it follows later
                    // progress.
                    request2.operation.liveData = flow.getLazyLiveData();
                    // Example: a progress with unit MINUTES adds request2.operation, and a later
                    // one with DAYS takes it out again.
                    if (Checks.equal(state6.unit, timeUnit2)) {
                        store.pendingRequests.add(request2.operation);
                    } else if (Checks.equal(state6.unit, timeUnit)) {
                        store.pendingRequests.remove(request2.operation);
                    }
                    FileNotifier cacheManager = store.getRequestCache();
                    // The move notice is read with get, so it stays mapped until onSuccess removes
                    // it.
                    MoveProgress item = (MoveProgress) cacheManager.moveNotices.get(flow);
                    if (item != null) {
                        cacheManager.updateNotice(item);
                    }
                    final CompositeFileListener storageCache = store.tracker;
                    // Every non-null progress ends with onTrackCleared for this view model, even
                    // when neither unit matched.
                    storageCache.onTrackCleared(flow);
                }
                return;
            }
            case 3: {
                // Same steps as kind 2, but the request is a DefaultDestinationRequest and its
                // operation comes from getOperation().
                TimeSpan state7 = ((FolderScanResult) action).progress;
                if (state7 != null) {
                    flow.getLazyLiveData().setValue(state7);
                    Object request = flow.owner;
                    DefaultDestinationRequest request2 = (DefaultDestinationRequest) request;
                    request2.getOperation().liveData = flow.getLazyLiveData();
                    if (Checks.equal(state7.unit, timeUnit2)) {
                        store.pendingRequests.add(request2.getOperation());
                    } else if (Checks.equal(state7.unit, timeUnit)) {
                        store.pendingRequests.remove(request2.getOperation());
                    }
                    final FileNotifier cacheManager = store.getRequestCache();
                    MoveProgress item = (MoveProgress) cacheManager.moveNotices.get(flow);
                    if (item != null) {
                        cacheManager.updateNotice(item);
                    }
                    final CompositeFileListener storageCache = store.tracker;
                    storageCache.onTrackCleared(flow);
                }
                return;
            }
            case 4:
                return;
            default:
                return;
        }
    }

    @Override
    public void onSuccess(Event action) {

        final int kind = this.kind;
        final FileController store = this.store;
        final CountViewModel flow = this.flow;

        switch (kind) {
            case 0: {

                ZipResponse response =
                        (ZipResponse) action;

                FileNotifier cache = store.getRequestCache();

                // Kind 0 uses deleteNotices and returns the id to deleteIds, while kinds 2 and 3
                // use the move maps. The notice is removed before it is cancelled, so no later
                // update finds it.
                TaskNotice notice =
                        (DeleteProgress) cache.deleteNotices.remove(flow);

                if (notice != null) {

                    int id = notice.id;

                    cache.cancelNotification(id);

                    cache.deleteIds.pool.add(id);
                }

                // The outcome is used without a null check, and its success flag decides whether
                // any event is posted.
                CompressResult fileInfo = response.outcome;

                // dataSource is set before refresh, so the refresh sees this result.
                flow.dataSource = fileInfo;

                ImageLoader.refresh(flow);

                final CompositeFileListener tracker = store.tracker;

                if (fileInfo.success) {

                    CompressRequest request = fileInfo.request;

                    boolean uncompress = request.uncompress;

                    final AppEvents events = store.events;

                    final FileNode file = request.file;

                    final DirectoryNode parent = request.parent;

                    final FileNode target = fileInfo.file;

                    // uncompress picks both the bus event and the tracker call: unzipEvent with
                    // onSectionRemoved, or else zipEvent with onRangeUpdated. The two
                    // TransferRequests differ only in their last constant, 4 or 0.
                    if (uncompress) {

                        // A successful result must carry its target, and both branches require it
                        // before building the event.
                        Checks.requireNonNull(target);

                        final TransferRequest unzipEvent =
                                new TransferRequest(
                                        parent,
                                        file,
                                        target,
                                        4
                                );

                        EventBus.post(events.getEvents().unzipEvent, unzipEvent);

                        tracker.onSectionRemoved(
                                unzipEvent.source,
                                unzipEvent.destination,
                                unzipEvent.targetParent
                        );

                    } else {

                        Checks.requireNonNull(target);

                        final TransferRequest zipEvent =
                                new TransferRequest(
                                        parent,
                                        file,
                                        target,
                                        0
                                );

                        EventBus.post(events.getEvents().zipEvent, zipEvent);

                        tracker.onRangeUpdated(
                                zipEvent.source,
                                zipEvent.destination,
                                zipEvent.targetParent
                        );
                    }
                }

                // Runs whether or not the operation succeeded, so every kind 0 success callback
                // takes the view model out of FileController.listeners and the tracker.
                store.listeners.remove(flow);

                tracker.onTrackRemoved(flow);

                return;
            }
            case 1: {

                PrepareResult response2 =
                        (PrepareResult) action;

                DeleteResult fileInfo2 = response2.fileInfo;

                // Kind 1 has no notice or pending-set handling. It records the result and, on
                // success, hands the DeleteRequest to the store.
                flow.dataSource = fileInfo2;

                ImageLoader.refresh(flow);

                if (fileInfo2.success) {

                    DeleteRequest request3 = fileInfo2.request;

                    // The request is dispatched only after dataSource is set and refreshed.
                    store.dispatchRequest(request3);

                    DirectoryNode parent = request3.parent;

                    // A request without a parent folder skips the cache refresh.
                    if (parent != null) {

                        final CacheManager mediaScanner = (CacheManager) store.cacheManager.getValue();

                        mediaScanner.refreshFolder(parent);
                    }
                }

                return;
            }
            case 2: {

                FileProgressResult fileProgressResult =
                        (FileProgressResult) action;

                // The operation comes from the view model's owner cast to SimpleFileRequest, so
                // for kind 2 the owner must be of that type.
                FileWrapper operation =
                        ((SimpleFileRequest) flow.owner).operation;

                // Removed whatever the outcome, so a failed operation also leaves the pending set.
                store.pendingRequests.remove(operation);

                FileNotifier cache3 = store.getRequestCache();

                // As in kind 0, the notice is removed, cancelled and its id returned to moveIds
                // for reuse; a missing notice is skipped.
                TaskNotice notice =
                        (MoveProgress) cache3.moveNotices.remove(flow);

                if (notice != null) {

                    int id = notice.id;

                    cache3.cancelNotification(id);

                    cache3.moveIds.pool.add(id);
                }

                // The result is read from fileInfoHolder and written to dataSource before refresh,
                // the same order every kind keeps.
                SimpleFileResult fileInfo3 = fileProgressResult.fileInfoHolder;

                flow.dataSource = fileInfo3;

                ImageLoader.refresh(flow);

                if (fileInfo3.success) {

                    SimpleFileRequest request = fileInfo3.request;

                    FileNode sourceFile = request.file;

                    FileNode targetFile = fileInfo3.file;

                    // A successful result must name its new file, and requireNonNull runs before
                    // the DualChange is built.
                    Checks.requireNonNull(targetFile);

                    DirectoryNode sourceParent = request.parent;

                    DirectoryNode targetParent = request.destination;

                    // DualChange carries both sides, so one scanEvent and one tracker call cover
                    // source and destination.
                    DualChange mediaFile =
                            new DualChange(sourceFile, sourceParent, targetFile, targetParent);

                    EventBus.post(store.events.getEvents().scanEvent, mediaFile);

                    final CompositeFileListener tracker = store.tracker;

                    tracker.onDualChanged(
                            (FileNode) mediaFile.sourceFile,
                            (DirectoryNode) mediaFile.sourceParent,
                            (FileNode) mediaFile.targetFile,
                            (DirectoryNode) mediaFile.targetParent);

                    // Both parent folders are refreshed, source then target, and getValue returns
                    // the same lazily created CacheManager each time.
                    kotlin.Lazy mediaScanner = store.cacheManager;

                    ((CacheManager) mediaScanner.getValue())
                            .refreshFolder((DirectoryNode) mediaFile.sourceParent);

                    ((CacheManager) mediaScanner.getValue())
                            .refreshFolder((DirectoryNode) mediaFile.targetParent);
                }

                return;
            }
            case 3: {

                FolderScanResult fileMovedEvent =
                        (FolderScanResult) action;

                // Kind 3 mirrors kind 2. Only the request type differs, and its parent and
                // destination fill the DualChange the same way.
                FileWrapper operation =
                        ((DefaultDestinationRequest) flow.owner).getOperation();

                store.pendingRequests.remove(operation);

                FileNotifier notifier = store.getRequestCache();

                TaskNotice notice =
                        (MoveProgress) notifier.moveNotices.remove(flow);

                if (notice != null) {

                    int id = notice.id;

                    notifier.cancelNotification(id);

                    notifier.moveIds.pool.add(id);
                }

                DefaultDestinationResult folderInfo = fileMovedEvent.folderInfo;

                flow.dataSource = folderInfo;

                ImageLoader.refresh(flow);

                // Only a success posts the scanEvent and refreshes folders; a failure stops after
                // refresh.
                if (folderInfo.success) {

                    DefaultDestinationRequest request = folderInfo.request;

                    FileNode sourceFile = request.file;

                    FileNode targetFile = folderInfo.file;

                    Checks.requireNonNull(targetFile);

                    DirectoryNode destDir = request.destination;

                    DirectoryNode sourceParent = request.parent;

                    DualChange change =
                            new DualChange(sourceFile,
                                    sourceParent,
                                    targetFile,
                                    destDir);

                    EventBus.post(store.events.getEvents().scanEvent, change);

                    final CompositeFileListener tracker = store.tracker;

                    tracker.onDualChanged(
                            (FileNode) change.sourceFile,
                            (DirectoryNode) change.sourceParent,
                            (FileNode) change.targetFile,
                            (DirectoryNode) change.targetParent);

                    kotlin.Lazy mediaScanner = store.cacheManager;

                    ((CacheManager) mediaScanner.getValue())
                            .refreshFolder((DirectoryNode) change.sourceParent);

                    ((CacheManager) mediaScanner.getValue())
                            .refreshFolder((DirectoryNode) change.targetParent);
                }

                return;
            }
            case 4: {

                ResolveResponse resolveResponse =
                        (ResolveResponse) action;

                // Kind 4 and the default kind have no notice or pending-set bookkeeping, only the
                // result, one event and one tracker call.
                RenameResult fileInfo4 = resolveResponse.outcome;

                flow.dataSource = fileInfo4;

                ImageLoader.refresh(flow);

                // target is required only when the result reports success.
                if (fileInfo4.success) {

                    RenameRequest request4 = fileInfo4.request;

                    DirectoryNode parent = request4.parent;

                    FileNode target = fileInfo4.file;

                    Checks.requireNonNull(target);

                    FileNode file = request4.file;

                    // The event is built once, and its source, destination and targetParent are
                    // read back for the tracker, so the bus and the tracker see the same values.
                    final TransferRequest renameEvent =
                            new TransferRequest(
                                    parent,
                                    file,
                                    target,
                                    2
                            );

                    EventBus.post(store.events.getEvents().renameEvent, renameEvent);

                    final CompositeFileListener tracker = store.tracker;

                    tracker.onSectionChanged(
                            renameEvent.source,
                            renameEvent.destination,
                            renameEvent.targetParent);
                }

                return;
            }
            default: {

                ExtensionResponse extensionResponse =
                        (ExtensionResponse) action;

                ToggleHiddenResult fileInfo5 = extensionResponse.outcome;

                flow.dataSource = fileInfo5;

                // The refresh runs before the success check, so the view model is refreshed for
                // failed results too.
                ImageLoader.refresh(flow);

                if (fileInfo5.success) {

                    ToggleHiddenRequest request5 = fileInfo5.request;

                    DirectoryNode parent = request5.parent;

                    FileNode target = fileInfo5.file;

                    Checks.requireNonNull(target);

                    FileNode file = request5.file;

                    // Same shape as kind 4, with constant 3, toggleEvent and onRangeChanged.
                    final TransferRequest toggleEvent =
                            new TransferRequest(
                                    parent,
                                    file,
                                    target,
                                    3
                            );

                    EventBus.post(store.events.getEvents().toggleEvent, toggleEvent);

                    final CompositeFileListener tracker = store.tracker;

                    tracker.onRangeChanged(
                            toggleEvent.source,
                            toggleEvent.destination,
                            toggleEvent.targetParent);
                }

                return;
            }
        }
    }
}
