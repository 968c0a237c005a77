/*
 * Fills the folder info screen with the folder's child count and size. bindState ties the loading
 * ticker to the view and subscribes the two size handlers. loadState then makes sure a size-count
 * request exists for the folder, observes its result, asks for the folder size and writes both
 * texts. FolderEventHandler calls updateSizeText again whenever new sizes change the model, so the
 * size line keeps updating while counting runs.
 */
package app.folderinfo2;

import android.content.Context;

import binding.FolderInfoBinding;

import app.cache.CacheListener;
import app.cache.CacheManager;

import com.dravavel.fileall.R;

import app.util.Async;

import app.file2.ChangeHandler;
import app.file2.FilePresenterProvider;
import app.file2.FilePresenter;
import app.file2.FileViewModel;

import app.files.DirectoryNode;
import app.files.ChildListingNode;

import app.folderinfo.FolderInfoFragment;
import folderinfo.FolderInfoMvp;

import java.util.LinkedHashMap;

import app.file.request2.FolderRequest;

import app.core.StateEntry;

import app.state5.TimerCounterState;

import loading.LoadingState;

import filemeta.ChildCache;
import filemeta.EntryCache;

import range.Checks;

import scan.Scanner;

import text.Strings;

import ticker.TickerPoster;

import util.ImageLoader;

import app.usecase.RequestMatcher;

/**
 * 加载信息
 */
public final class FolderInfoPresenter extends FilePresenter {

    public final FolderInfoMvp mvp;
    /**
     * Holds the ticker whose text is appended to the size line while loading; the Scanner
     * arguments are passed as they stand.
     */
    public final LoadingState loadingState = new LoadingState(new Scanner(3, this));
    /**
     * Kind 0 handles SizeList events and kind 1 handles SizeListHolder events; both are subscribed
     * in bindState.
     */
    public final FolderEventHandler sizeHandler = new FolderEventHandler(this, 0);
    public final FolderEventHandler folderHandler = new FolderEventHandler(this, 1);
    /**
     * Observer of the folder's size state, attached in loadState.
     */
    public final ChangeHandler folderListener = new ChangeHandler(2, this);

    public FolderInfoPresenter(FolderInfoMvp mvp) {
        Checks.requireParam(mvp, "mvp");

        this.mvp = mvp;
    }

    @Override
    public final FilePresenterProvider getState() {
        return mvp;
    }

    @Override
    public final void bindState() {
        // The base binding runs first; then the ticker and both handlers are bound to this
        // fragment.
        super.bindState();

        FolderInfoMvp mvp = this.mvp;
        FolderInfoFragment view = mvp.view;
        ((TickerPoster) loadingState.ticker).bindOwner(view);
        FileViewModel viewModel = (FolderModel) mvp.view.getViewModel();
        viewModel.eventBus.getChannels().sizes.subscribe(view, sizeHandler);
        viewModel.eventBus.getChannels().sizeHolders.subscribe(view, folderHandler);
    }

    @Override
    public final void loadState() {
        super.loadState();

        FolderInfoMvp mvp = this.mvp;
        FolderInfoFragment view = mvp.view;
        FolderModel viewModel = (FolderModel) mvp.view.getViewModel();
        CacheManager cacheManager = viewModel.fileInfoManager;
        FolderState currentFile = (FolderState) viewModel.getCurrentFile();
        DirectoryNode folder = currentFile.folder;
        Checks.requireParam(folder, "folder");
        // A cached state means the folder's count was already requested, so no new request is
        // made.
        TimerCounterState sizeState = (TimerCounterState) cacheManager.folderStateCache.get(folder);
        if (sizeState == null) {
            // 尚未加载时复用或创建待执行的统计任务
            LinkedHashMap pending = cacheManager.pendingFolderRequests;
            StateEntry entry = (StateEntry) pending.get(folder);
            // With no pending entry, a new state and request are created and recorded under the
            // folder, so later loads reuse this pair instead of making another.
            if (entry == null) {
                sizeState = new TimerCounterState();
                FolderRequest job = new FolderRequest(folder);
                entry = new StateEntry(sizeState, job);
                pending.put(folder, entry);
            } else {
                sizeState = (TimerCounterState) entry.state;
            }
            // Whether the entry is new or reused, the request is dispatched with the manager's
            // dispatcher, runner and listener; the last argument is passed as it stands.
            app.loader.ImageLoader.prepare(sizeState);
            RequestMatcher work = (RequestMatcher) entry.req;
            CacheListener callback = cacheManager.folderListener;
            Async.dispatchWithDefaults(cacheManager.dispatcher, cacheManager.folderTaskRunner, work, callback, 24);
        }
        // Observing happens in both paths, so the listener sees the state whether it was cached or
        // just created.
        sizeState.resultData.observe(view, folderListener);
        viewModel.fileInfoManager.calculateFolderSize(viewModel.getFolder());
        // Both texts are written right away from the current caches, before any size event
        // arrives.
        updateFolderInfo();
        updateSizeText();
        // The ticker is posted while the size is loading and restarted otherwise, the same choice
        // the holder handler makes.
        if (((FolderState) ((FolderModel) mvp.view.getViewModel()).getCurrentFile()).folder.getSizeCache().loading) {
            ((TickerPoster) loadingState.ticker).post();
        } else {
            ((TickerPoster) loadingState.ticker).restart();
        }
    }

    public final void updateFolderInfo() {
        FolderInfoMvp mvp = this.mvp;
        FolderModel folderModel = (FolderModel) mvp.view.getViewModel();
        DirectoryNode folder = folderModel.getFolder();
        ChildCache folderInfo = ((FolderState) folderModel.getCurrentFile()).folder.getNameCache();
        FolderInfoFragment view = mvp.view;
        Checks.requireParam(folder, "folder");
        Checks.requireParam(folderInfo, "info");
        String description;
        // ChildListingNode folders use the at-least wording and all others use the plain count
        // string, both filled with the name cache's count.
        if (folder instanceof ChildListingNode) {
            description = view.getString(R.string.folder_info_description_children_count_at_least,
                    String.valueOf(folderInfo.count));
        } else {
            description = view.getString(R.string.folder_info_description_children_count,
                    String.valueOf(folderInfo.count));
        }
        Checks.requireNonNull(description);
        ((FolderInfoBinding) view.getBinding()).contentsView.getValueView().setText(description);
    }

    public final void updateSizeText() {
        FolderInfoMvp mvp = this.mvp;
        EntryCache size = ((FolderState) ((FolderModel) mvp.view.getViewModel()).getCurrentFile()).folder.getSizeCache();
        FolderInfoFragment view = mvp.view;
        DirectoryNode folder = ((FolderModel) view.getViewModel()).getFolder();
        Checks.requireParam(folder, "folder");
        Checks.requireParam(size, "size");
        LoadingState loadingState = this.loadingState;
        Checks.requireParam(loadingState, "loading");
        Context context = view.requireContext();
        ChildCache folderInfo = folder.getNameCache();
        long sizeBytes = size.size;
        long infoBytes = folderInfo.size;
        String placeholder = "...";
        String text;
        // The larger of the two byte totals wins. Example: a size cache of 2048 against a name
        // cache of 1024 picks the size cache and shows its count minus one; a tie, or a larger
        // name-cache value, picks the name cache with its own count.
        if (sizeBytes > infoBytes) {
            // Long.MIN_VALUE marks an unknown size and is shown as "...".
            text = view.getString(R.string.folder_info_description_size,
                    sizeBytes != Long.MIN_VALUE ? ImageLoader.formatSize(sizeBytes, context) : placeholder,
                    String.valueOf(size.count - 1));
            Checks.requireValue(text, "getString(...)");
            // The loading suffix is added only while the size cache is still loading.
            if (size.loading) {
                text = Strings.builderOf(text).append(loadingState.getText()).toString();
            }
        } else {
            text = view.getString(R.string.folder_info_description_size,
                    infoBytes != Long.MIN_VALUE ? ImageLoader.formatSize(infoBytes, context) : placeholder,
                    String.valueOf(folderInfo.count));
            Checks.requireValue(text, "getString(...)");
            // Here the suffix also needs a known size-cache value. Example: a size cache of
            // Long.MIN_VALUE that is loading, against a name cache of 500 bytes, shows 500 bytes
            // with no suffix.
            if (size.size != Long.MIN_VALUE && size.loading) {
                text = Strings.builderOf(text).append(loadingState.getText()).toString();
            }
        }
        ((FolderInfoBinding) view.getBinding()).sizeView.getValueView().setText(text);
    }

}
