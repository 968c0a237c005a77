/*
 * Receives the completion callbacks for the requests CacheManager dispatches and writes their
 * outcome back into that manager's shared maps. CacheManager builds one instance per request kind,
 * and the type number picks the branch. For a lookup kind, success removes the key's StateEntry
 * from the matching pending map, stores the fetched value in its state, moves that state into the
 * matching PageLruCache and publishes it through ImageLoader. For folder sizes (type 0), success
 * only clears the folder from scanningFolders, while the error path records a FolderState's sizes
 * in folderSizes and posts them on the event bus; errors for every other kind change nothing.
 */
package app.cache;

import android.net.Uri;

import app.core.StateEntry;
import app.file.model.SizeList;
import app.file.model.SizeListHolder;
import app.file.request2.ContextFileResponse;
import app.file.request2.DirectoryResponse;
import app.file.request2.FileCreateResult;
import app.file.request2.FileInfoResult;
import app.file.request2.FolderInfoResult;
import app.file.request2.BaseFolderResult;
import app.file.request2.FolderState;
import app.files.AudioItem;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import filemeta.EntryCache;
import app.loader.ImageLoader;
import app.state5.CounterState;
import app.state5.RetryCounterState;
import app.state5.ScrollCounterState;
import app.state5.TimerCounterState;
import app.state5.ToggleCounterState;
import app.storage.virtual.AllStorageFolder;
import app.usecase.Event;
import app.usecase.UseCaseCallback;
import com.dravavel.suite.event.EventBus;

import java.util.ArrayList;

public final class CacheListener implements LoadBlock, filemanager.TaskCallback {

    /**
     * Selects the result kind: 0 folder sizes, 1 links (DirectoryResponse), 2 file info, 3 folder
     * info, 4 image metadata (FileCreateResult), and any other value audio info
     * (ContextFileResponse); CacheManager passes these numbers when it builds each listener.
     */
    public final int type;

    /**
     * Owner of every pending map, cache and folder-size table this listener writes; apart from
     * type, the listener keeps nothing of its own.
     */
    public final CacheManager manager;

    public CacheListener(CacheManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    /**
     * Each branch casts the event to the response type of its kind, so a listener fed another
     * kind's event throws ClassCastException; the request inside the response carries the key that
     * was used when the work was dispatched.
     */
    @Override
    public final void onSuccess(Event event) {
        CacheManager manager = this.manager;
        switch (this.type) {
            case 0:
                // This must be the same URI key that calculateFolderSize stored; once it is gone,
                // folders inside this one can be measured again instead of being skipped.
                manager.scanningFolders.remove(((BaseFolderResult) event).request.folder.getUri());
                return;
            case 1:
                DirectoryResponse directoryResponse = (DirectoryResponse) event;
                Linkable file = directoryResponse.request.file;
                // Removing the entry here means the next getLinkState call for this key finds the
                // cached state rather than a pending one; when no entry is pending for the key,
                // the outcome is neither cached nor published.
                StateEntry stateEntry = (StateEntry) manager.pendingLinkRequests.remove(file);
                if (stateEntry != null) {
                    CounterState state = (CounterState) stateEntry.state;
                    // The value is set before the state enters linkStateCache, so a later cache
                    // hit in getLinkState hands this outcome to setLink.
                    state.resultData.setValue(directoryResponse.outcome);
                    manager.linkStateCache.put(file, state);
                    ImageLoader.publish(state);
                    return;
                }
                return;
            case 2:
                FileInfoResult fileInfoResult = (FileInfoResult) event;
                FileNode file2 = fileInfoResult.request.file;
                // Same remove, set, cache and publish sequence as the link branch, keyed by the
                // FileNode; cases 3, 4 and the default repeat it with the folder, image and audio
                // maps and caches.
                StateEntry stateEntry2 = (StateEntry) manager.pendingFileRequests.remove(file2);
                if (stateEntry2 != null) {
                    RetryCounterState retryCounterState = (RetryCounterState) stateEntry2.state;
                    retryCounterState.resultData.setValue(fileInfoResult.fileInfo);
                    manager.fileStateCache.put(file2, retryCounterState);
                    ImageLoader.publish(retryCounterState);
                    return;
                }
                return;
            case 3:
                FolderInfoResult folderInfoResult = (FolderInfoResult) event;
                DirectoryNode folder = folderInfoResult.request.folder;
                StateEntry stateEntry3 = (StateEntry) manager.pendingFolderRequests.remove(folder);
                if (stateEntry3 != null) {
                    TimerCounterState timerCounterState = (TimerCounterState) stateEntry3.state;
                    timerCounterState.resultData.setValue(folderInfoResult.folderInfo);
                    manager.folderStateCache.put(folder, timerCounterState);
                    ImageLoader.publish(timerCounterState);
                    return;
                }
                return;
            case 4:
                FileCreateResult fileCreateResult = (FileCreateResult) event;
                ImageInfoHolder file3 = fileCreateResult.request.file;
                StateEntry stateEntry4 = (StateEntry) manager.pendingImageRequests.remove(file3);
                if (stateEntry4 != null) {
                    ScrollCounterState scrollCounterState = (ScrollCounterState) stateEntry4.state;
                    scrollCounterState.resultData.setValue(fileCreateResult.createInfo);
                    manager.imageStateCache.put(file3, scrollCounterState);
                    ImageLoader.publish(scrollCounterState);
                    return;
                }
                return;
            default:
                ContextFileResponse contextFileResponse = (ContextFileResponse) event;
                AudioItem audioItem = contextFileResponse.request.file;
                StateEntry stateEntry5 = (StateEntry) manager.pendingAudioRequests.remove(audioItem);
                if (stateEntry5 != null) {
                    ToggleCounterState toggleCounterState = (ToggleCounterState) stateEntry5.state;
                    toggleCounterState.resultData.setValue(contextFileResponse.source);
                    manager.audioStateCache.put(audioItem, toggleCounterState);
                    ImageLoader.publish(toggleCounterState);
                    return;
                }
                return;
        }
    }

    /**
     * Only the folder-size kind reacts to errors; for every other kind the pending StateEntry
     * stays in its map, so the next getter call for that key reuses the same state and request and
     * dispatches it again.
     */
    @Override
    public final void onError(Event event) {
        switch (this.type) {
            case 0:
                BaseFolderResult response = (BaseFolderResult) event;
                // Only a FolderState carries sizes; any other response in this path is
                // ignored and its folder stays in scanningFolders.
                if (response instanceof FolderState) {
                    FolderState result = (FolderState) response;
                    // Each folderInfos item is stored as is under its own file's URI, replacing
                    // any earlier size for that URI; the whole list then goes out unchanged on the
                    // sizes channel.
                    ArrayList folderInfos = result.folderInfos;
                    CacheManager manager = this.manager;
                    for (EntryCache file : (ArrayList<EntryCache>) folderInfos) {
                        manager.folderSizes.put(file.file.getUri(), file);
                    }
                    EventBus.post(manager.events.getChannels().sizes, new SizeList(folderInfos));
                    ArrayList entries = result.entries;
                    // This loop runs after the folderInfos one, so when both lists hold the same
                    // URI, the copy made from entries is the one left in folderSizes.
                    for (EntryCache entry : (ArrayList<EntryCache>) entries) {
                        Uri uri = entry.file.getUri();
                        // stored as a copy detached from the original folder
                        EntryCache entry2 = new EntryCache(AllStorageFolder.INSTANCE);
                        entry2.copyFrom(entry);
                        manager.folderSizes.put(uri, entry2);
                    }
                    // The original entries, not the stored copies, are posted on the sizeHolders
                    // channel.
                    EventBus.post(manager.events.getChannels().sizeHolders, new SizeListHolder(entries));
                    return;
                }
                return;
            case 1:
                DirectoryResponse directoryResponse = (DirectoryResponse) event;
                return;
            case 2:
                FileInfoResult fileInfoResult = (FileInfoResult) event;
                return;
            case 3:
                FolderInfoResult folderInfoResult = (FolderInfoResult) event;
                return;
            case 4:
                FileCreateResult fileCreateResult = (FileCreateResult) event;
                return;
            default:
                ContextFileResponse contextFileResponse = (ContextFileResponse) event;
                return;
        }
    }
}
