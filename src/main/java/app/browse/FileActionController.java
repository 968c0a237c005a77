/*
 * Drives the file-browsing screen's user actions. It reads and updates state on the fragment's
 * view model, reached through view.fragment, and turns item actions into background file tasks,
 * activity launches and action-mode changes. Most file tasks follow one pattern: build a request,
 * wrap it in a CountViewModel task, hand it to the view model's FileController
 * (fileOptionManager), dispatch a use case on that controller's dispatcher, and then observe the
 * task with the fragment as lifecycle owner. Navigation keeps the view model's folderStack and
 * topEntry in step with the ViewPager. Selection, copy-to and move-to modes are shown through a
 * support ActionMode whose title this class writes.
 */
package app.browse;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.storage.StorageVolume;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.util.Async;

import com.dravavel.fileall.FileAll;
import com.dravavel.fileall.R;
import com.dravavel.fileall.ui.info.InfoActivity;
import com.dravavel.fileall.ui.main.file.mvp.FilePresenterLifecycleObserver;
import com.dravavel.fileall.ui.viewer.ViewerActivity;

import actionbar.BaseActionBarActivity;
import core.App;
import binding.FileListView;
import range.Checks;
import kotlin.collections.CollectionsKt;
import app.injection.MainExecutors;
import app.injection.ItemActions;
import app.injection.Services;
import app.hook.ConfiguredCounterBase;
import app.hook.ExtendedCounterState;
import app.ui.dialog.InputDialog;
import viewer.EnumErrorFactory;

import app.factory.StorageLoader;
import app.factory.StorageRegistry;
import app.filelist2.ActionModeBackCallback;
import app.filelist2.ActionModeCallback;
import app.filelist2.AppState;
import app.filelist2.CopyToActionModeCallback;
import app.filelist2.DismissClickListener;
import app.filelist2.FileActionModeCallback;
import app.filelist2.FileListFragment;
import app.filelist2.MoveToActionModeCallback;
import app.filelist2.PendingFileOperation;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.FileWrapper;
import app.grid.GridColumns;
import app.storageevents.StorageCallback;
import app.filebrowser2.ContentTask;
import app.filebrowser2.FileItem;
import app.filebrowser2.ItemTitleProvider;
import support.DataHolder;
import loading.LoadState;
import ui.ImageLoader;
import androidx.appcompat.view.ActionMode;
import app.filetask.DeleteProgress;
import app.filetask.FileNotifier;
import app.list.ListItem;
import items.TitledItem;
import app.prefs.ThemeSetting;
import app.prefs.SortOrderSetting;
import app.timing.TimeSpan;
import app.timing.TimeUnit2;
import app.file.request.CompressRequest;
import app.file.request.CopyRequest;
import app.file.request.CopyToStorageRequest;
import app.file.request.DefaultDestinationRequest;
import app.file.request.ToggleHiddenRequest;
import app.cache.BusListener;
import app.cache.RecordListener;
import app.cache.FileOpHandler;
import app.cache.FileController;
import app.cache.StateListener;
import app.state3.BaseStateHolder;
import app.selection.SelectedFile;
import app.selection.FileSelection;
import app.settings2.SettingsHolder;
import app.sort.SortOrder;
import app.ui.state.TaskState;
import app.ui.state.TrackedCounter;
import app.storage.StorageRoot;
import app.storage.StorageRootInfo;
import app.storage.StorageVolumeBase;
import app.storage.VolumeRoot;
import support.ListenerRegistry;
import viewmodel.CountViewModel;
import app.file.request2.ProcessRequest;
import app.file.request2.ProcessUseCase;
import app.file.request2.ExtensionRequest;
import app.file.request2.ExtensionUseCase;
import app.file.request2.FindRequest;
import app.file.request2.FindUseCase;
import app.file.request2.FolderScanRequest;
import app.file.request2.ScanFolderUseCase;
import app.file.request2.ZipRequest;
import app.file.request2.ZipUseCase;
import compat.VersionCheck;
import app.viewstate.StateHolder;
import app.permissions.PermissionTipsHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The methods call MutableLiveData.setValue, so they must run on the main thread. They also expect
 * the fragment to be attached, because nearly every one reaches the view model through
 * view.fragment.
 */
public final class FileActionController {
    /**
     * This is the screen's state object. Every method reaches the fragment, its view model and the
     * selection adapter through it.
     */
    public final AppState view;

    public final MainExecutors executors;
    public final FileEventListener callback;
    public final ContentTask selectionTracker;
    /**
     * The three observers share one class and are told apart only by the kind code 0, 1 or 2 that
     * the constructor passes in.
     */
    public final FileEventObserver onItemClick;
    public final FileEventObserver onItemLongClick;
    public final FileEventObserver onItemSelect;
    public final BusListener onStateChange;

    public final StateHolder pathCache;

    public final FilePresenterLifecycleObserver lifecycleObserver;
    /**
     * Unlike the final fields, this field is not set in the constructor, so it stays null until
     * something assigns it.
     */
    public StorageCallback dialogHolder;
    /** The pending-open step the page loader waits for (the fragment's loadingState). */
    public final OpenedFileState openedFile = new OpenedFileState();

    /**
     * Checks throws if mvp or the main view model is null, before any field is assigned. Every
     * helper built here receives this controller, so those helpers can call back into the methods
     * below.
     */
    public FileActionController(AppState mvp) {
        Application application = FileAll.instance;
        MainExecutors executors = App.get().getMainViewModel();
        Checks.checkNotNullParameter(mvp, "mvp");
        Checks.checkNotNullParameter(executors, "executors");
        this.view = mvp;
        this.executors = executors;
        this.selectionTracker = new ContentTask(1, this);
        this.pathCache = new StateHolder();
        this.onItemClick = new FileEventObserver(this, 0);
        this.lifecycleObserver = new FilePresenterLifecycleObserver(this);
        this.onItemLongClick = new FileEventObserver(this, 1);
        this.onItemSelect = new FileEventObserver(this, 2);
        this.callback = new FileEventListener(this);
        this.onStateChange = new BusListener(1, this);
    }

    /** The page loader (selectionTracker, ContentTask kind 1) that opens the first folder. */
    public final ContentTask getPageLoader() {
        return selectionTracker;
    }

    /** openedFile, as the fragment marks it loading before the pending file is looked up. */
    public final OpenedFileState getLoadingState() {
        return openedFile;
    }

    /** Starts loading the storage tree the page loader waits for. */
    public final void start() {
        view.fragment.getViewModel().storageManager.refresh();
    }

    /**
     * Trims the folder stack when a directory leaves the tree, then rebinds the pager. Nothing
     * changes if file is not a DirectoryNode or has no page in the stack. The current index is
     * read after trimming, so the pager jumps without animation to whichever page the view model
     * now reports as current.
     */
    public static final void popBackTo(FileActionController filePresenter, FileNode file) {
        AppState appState = filePresenter.view;
        FileBrowsePresenter viewModel = appState.fragment.getViewModel();
        Checks.checkNotNullParameter(file, "file");
        if (file instanceof DirectoryNode) {
            ListItem findItem = viewModel.findEntryFor((DirectoryNode) file);
            if (findItem != null) {
                ArrayList arrayList = viewModel.folderStack;
                int indexOf = arrayList.indexOf(findItem);
                // The folder's own page goes too, as it was deleted or moved: with 5 pages and
                // indexOf 2, pages 4, 3 and 2 go and 2 remain. The indexOf > 0 guard means a match on the first
                // page never trims anything, and it also stops the loop when indexOf is -1.
                while (arrayList.size() > indexOf && indexOf > 0) {
                    // getLastIndex is size minus one, so each pass drops the deepest remaining
                    // page.
                    arrayList.remove(CollectionsKt.getLastIndex(arrayList));
                }
                FileListFragment fileListFragment = appState.fragment;
                int currentIndex = fileListFragment.getViewModel().getCurrentIndex();
                fileListFragment.setItems(fileListFragment.getViewModel().folderStack);
                ((FileListView) fileListFragment.getBinding()).viewPager.setCurrentItem(currentIndex, false);
            }
        }
    }

    /**
     * The two checks share one flag. When the screen config is invalid, the permission tips show
     * and the progress bar is hidden. Otherwise the tips are hidden and progress shows for exactly
     * as long as isReady is false.
     */
    public final void updateViewState() {
        AppState appState = this.view;
        FileBrowsePresenter viewModel = appState.fragment.getViewModel();
        boolean z = !((BaseStateHolder) viewModel.screenState.getValue()).config.isValid();
        FileListFragment fileListFragment = appState.fragment;
        if (z) {
            ((PermissionTipsHolder) fileListFragment.lazyHolder.getValue()).itemView.setVisibility(0);
        } else {
            // The hide branch reads the permissionTips field directly and does nothing when it is
            // null, so hiding never goes through lazyHolder. The value 8 is View.GONE.
            PermissionTipsHolder progressBinding = fileListFragment.permissionTips;
            if (progressBinding != null) {
                progressBinding.itemView.setVisibility(8);
            }
        }
        if (z) {
            fileListFragment.setProgressVisible(false);
        } else {
            fileListFragment.setProgressVisible(!viewModel.isReady);
        }
    }

    /**
     * Empties recentList, resets depth to 0, and refreshes the selection adapter with both flags
     * false. getDepth also feeds the count title in updateSelectedCount, so this reset takes that
     * count back to zero.
     */
    public final void clearSelection() {
        AppState appState = this.view;
        FileBrowsePresenter viewModel = appState.fragment.getViewModel();
        viewModel.recentList.clear();
        // LiveData.setValue notifies observers even when the value is unchanged, so the guard
        // skips the write when depth is already 0.
        if (viewModel.getDepth() != 0) {
            Integer num = 0;
            viewModel.depth.setValue(num);
        }
        appState.selection.refresh(false, false);
    }

    /**
     * Compresses item.file, or extracts it when uncompress is true, inside the folder that
     * storageManager resolves for it. Nothing runs if no folder resolves. The task is added to the
     * FileController's listeners and tracker, gets a progress notice, and runs ZipUseCase with a
     * StateListener. Afterwards the item is either watched until the task is DONE, or its result
     * is shown at once.
     */
    public final void startArchiveTask(FileItem item, boolean uncompress) {
        FileNode file = item.file;
        if (file instanceof FileWrapper) {
            return;
        }
        // Only zip archives can be uncompressed.
        if (uncompress && !"zip".equalsIgnoreCase(file.getChangeTracker().extension)) {
            return;
        }
        AppState appState = this.view;
        StorageLoader storageLoader = appState.fragment.getViewModel().storageManager;
        FileNode file2 = item.file;
        DirectoryNode resolveFolder = storageLoader.resolveFolder(file2);
        if (resolveFolder != null) {
            FileListFragment fileListFragment = appState.fragment;
            FileController scanner = fileListFragment.getViewModel().fileOptionManager;
            CompressRequest request = new CompressRequest(scanner.context, resolveFolder, file2, uncompress);
            CountViewModel task = new CountViewModel(request);
            ImageLoader.register(task);
            if (file2 instanceof FileWrapper) {
                ImageLoader.unregister(task);
            } else {
                scanner.listeners.add(task);
                scanner.tracker.register(task);
                FileNotifier notifier = scanner.getRequestCache();
                boolean uncompress2 = request.uncompress;
                Context context = notifier.context;
                // The notice title picks the uncompress or the compress string according to
                // request.uncompress.
                String string = uncompress2 ? context.getString(R.string.action_uncompress) : context.getString(R.string.action_compress);
                Checks.checkNotNull(string);
                String shortPath = FileNotifier.shortPath(request.file);
                // Each notice takes an id from deleteIds and is stored in deleteNotices under its
                // task before updateNotice first shows it.
                int id = notifier.deleteIds.acquire();
                DeleteProgress task2 = new DeleteProgress(notifier.context, task, id, string, shortPath);
                notifier.deleteNotices.put(task, task2);
                notifier.updateNotice(task2);
                ZipRequest zipRequest = new ZipRequest(scanner.cache, request);
                Async.dispatchWithDefaults(scanner.getDispatcher(), (ZipUseCase) scanner.zipUseCase.getValue(), zipRequest, new StateListener(scanner, task), 24);
            }
            // If the task's state is not DONE yet, the item is highlighted with task.state and
            // redrawn, and a CompressResultObserver watches countLiveData under the fragment's
            // lifecycle. If the task is already DONE, the observer is built only to call
            // showResult directly.
            if (!Checks.areEqual(ListenerRegistry.getState(task), LoadState.DONE)) {
                item.setHighlighted(task.state);
                appState.selection.refreshItem(item);
                CompressResultObserver compressResultObserver = new CompressResultObserver(this, task, item);
                ((CountViewModel) compressResultObserver.task).countLiveData.observe(fileListFragment, compressResultObserver);
            } else {
                CompressResultObserver compressResultObserver = new CompressResultObserver(this, task, item);
                compressResultObserver.showResult(false);
            }
        }
    }

    /**
     * Copies file from the current storage root to the other one by running FindUseCase. Unlike
     * the archive and copy paths, no ImageLoader registration or notice happens here.
     * FileOpHandler receives a fresh DataHolder along with the request, the FileController and the
     * task.
     */
    public final void startTransferTask(FileNode file, StorageRootInfo current, StorageRootInfo other) {
        Checks.checkNotNullParameter(file, "file");
        Checks.checkNotNullParameter(current, "current");
        Checks.checkNotNullParameter(other, "other");
        if (file instanceof FileWrapper) {
            return;
        }
        AppState appState = this.view;
        FileController scanner = appState.fragment.getViewModel().fileOptionManager;
        CopyToStorageRequest request = new CopyToStorageRequest(file, current, other);
        CountViewModel task = new CountViewModel(request);
        FindRequest m = new FindRequest(scanner.context, scanner.cache, request);
        DataHolder resultRef = new DataHolder();
        FileOpHandler stateListener = new FileOpHandler(resultRef, request, scanner, task);
        Async.dispatchWithDefaults(scanner.getDispatcher(), (FindUseCase) scanner.findUseCase.getValue(), m, stateListener, 24);
        // Each start method passes its own kind code to TaskResultObserver: 0 for copy, 1 for this
        // transfer, 3 for cross-storage and 7 for the size task.
        TaskResultObserver observer = new TaskResultObserver(this, task, 1);
        FileListFragment fileListFragment = appState.fragment;
        observer.observe(fileListFragment);
    }

    /**
     * Copies file into dir by running ProcessUseCase with a RecordListener. Before dispatch, the
     * request's placeholder FileWrapper gets the task's progress LiveData and joins
     * scanner.pendingRequests, the tracker registers the task as pending, and a copy notice is
     * shown.
     */
    public final void startCopyTask(FileNode file, DirectoryNode dir) {
        Checks.checkNotNullParameter(file, "file");
        boolean z2 = file instanceof FileWrapper;
        if (z2) {
            return;
        }
        AppState appState = this.view;
        FileController scanner = appState.fragment.getViewModel().fileOptionManager;
        CopyRequest request = new CopyRequest(file, dir);
        CountViewModel task = new CountViewModel(request);
        MutableLiveData progressData = task.getProgressData();
        FileWrapper placeholder = request.placeholder;
        placeholder.liveData = progressData;
        ImageLoader.register(task);
        if (z2) {
            ImageLoader.unregister(task);
        } else {
            // The same TimeSpan instance is set as the task's progress value and is also handed to
            // RecordListener, so both refer to one object. Its unit starts as MINUTES.
            TimeSpan progress = new TimeSpan();
            progress.unit = TimeUnit2.MINUTES;
            task.getProgressData().setValue(progress);
            scanner.pendingRequests.add(placeholder);
            scanner.tracker.registerPending(task);
            scanner.getRequestCache().showCopyNotice(task);
            ProcessRequest copyTaskRequest = new ProcessRequest(scanner.context, scanner.cache, request);
            Async.dispatchWithDefaults(scanner.getDispatcher(), (ProcessUseCase) scanner.copyUseCase.getValue(), copyTaskRequest, new RecordListener(progress, task, scanner, request, dir), 24);
        }
        TaskResultObserver observer = new TaskResultObserver(this, task, 0);
        FileListFragment fileListFragment = appState.fragment;
        observer.observe(fileListFragment);
    }

    /**
     * Moves file toward directoryNode across the current and other storage roots. It shows the
     * notifier's move notice, runs ScanFolderUseCase with a StateListener of kind 3, and observes
     * the task with TaskResultObserver kind 3.
     */
    public final void startCrossStorageTask(FileNode file, DirectoryNode directoryNode, StorageRootInfo current, StorageRootInfo other) {
        Checks.checkNotNullParameter(file, "file");
        Checks.checkNotNullParameter(current, "current");
        Checks.checkNotNullParameter(other, "other");
        boolean z2 = file instanceof FileWrapper;
        if (z2) {
            return;
        }
        AppState appState = this.view;
        FileController scanner = appState.fragment.getViewModel().fileOptionManager;
        DefaultDestinationRequest request = new DefaultDestinationRequest(file, directoryNode, current, other);
        CountViewModel task = new CountViewModel(request);
        ImageLoader.register(task);
        if (z2) {
            ImageLoader.unregister(task);
        } else {
            FileNotifier notifier = scanner.getRequestCache();
            notifier.showMoveNotice(task);
            FolderScanRequest m = new FolderScanRequest(scanner.context, scanner.cache, request);
            Async.dispatchWithDefaults(scanner.getDispatcher(), (ScanFolderUseCase) scanner.scanFolderUseCase.getValue(), m, new StateListener(task, scanner, 3), 24);
        }
        TaskResultObserver observer = new TaskResultObserver(this, task, 3);
        FileListFragment fileListFragment = appState.fragment;
        observer.observe(fileListFragment);
    }

    /**
     * Resolves the folder for file and runs ExtensionUseCase on a ToggleHiddenRequest, with a
     * StateListener of kind 5 and a TaskResultObserver of kind 7. If storageManager resolves no
     * folder, no task is created and nothing is observed.
     */
    public final void startCalculateSize(FileNode file) {
        Checks.checkNotNullParameter(file, "file");
        boolean z2 = file instanceof FileWrapper;
        if (z2) {
            return;
        }
        AppState appState = this.view;
        DirectoryNode dir = appState.fragment.getViewModel().storageManager.resolveFolder(file);
        if (dir != null) {
            FileListFragment fileListFragment = appState.fragment;
            FileController scanner = fileListFragment.getViewModel().fileOptionManager;
            ToggleHiddenRequest request = new ToggleHiddenRequest(file, dir);
            CountViewModel task = new CountViewModel(request);
            ImageLoader.register(task);
            if (z2) {
                ImageLoader.unregister(task);
            } else {
                ExtensionRequest m = new ExtensionRequest(scanner.cache, request);
                Async.dispatchWithDefaults(scanner.getDispatcher(), (ExtensionUseCase) scanner.extensionUseCase.getValue(), m, new StateListener(task, scanner, 5), 24);
            }
            TaskResultObserver observer = new TaskResultObserver(this, task, 7);
            observer.observe(fileListFragment);
        }
    }

    /** startTransferTask, as a copy to the other storage runs once that storage is granted (FileOperationAction kind 0). */
    public final void moveFile(FileNode file, StorageRootInfo current, StorageRootInfo other) {
        startTransferTask(file, current, other);
    }

    /** startCrossStorageTask, as a move to the other storage runs once that storage is granted (FileOperationAction kind 1). */
    public final void copyFile(FileNode file, DirectoryNode dir, StorageRootInfo current, StorageRootInfo other) {
        startCrossStorageTask(file, dir, current, other);
    }

    /**
     * This only finishes the mode. Unlike updateActionMode, it leaves fragment.actionMode pointing
     * at the finished instance.
     */
    public final void finishActionMode() {
        ActionMode actionMode = this.view.fragment.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /** finishActionMode, as the action mode's items (once they ran) and its back callback end it. */
    public final void refresh() {
        finishActionMode();
    }

    /**
     * Stores the selection as the value of the holder that the services host resolves for "a1",
     * then starts ViewerActivity. The Intent carries no extras, so the selection travels only
     * through that holder.
     */
    public final void openViewer(FileSelection selection) {
        AppState appState = this.view;
        Fragment fragment = appState.fragment;
        Context requireContext = fragment.requireContext();
        ItemActions host = appState.fragment.getViewModel().servicesHolder;
        Checks.checkNotNullParameter(host, "host");
        ((Services) host.host).resolveHost("a1", host)
                .value = selection;
        Intent intent = new Intent(requireContext, ViewerActivity.class);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
        // started from a context that is not an Activity.
        if (!(requireContext instanceof Activity)) {
            intent.addFlags(268435456);
        }
        requireContext.startActivity(intent);
    }

    /**
     * openFolder returns the page item for dir, and setCurrentPage runs on it before the pager is
     * rebound. Nothing happens while the fragment has no context, for example when it is detached.
     */
    public final void openDirectory(DirectoryNode directoryNode, boolean smoothScroll) {
        Checks.checkNotNullParameter(directoryNode, "dir");
        AppState appState = this.view;
        Fragment fragment = appState.fragment;
        Context context = fragment.getContext();
        if (context != null) {
            FileListFragment fileListFragment = appState.fragment;
            setCurrentPage(fileListFragment.getViewModel().openFolder(context, directoryNode));
            // currentIndex is read after openFolder has updated the stack, so the pager lands on
            // the opened folder's page.
            int currentIndex = fileListFragment.getViewModel().getCurrentIndex();
            fileListFragment.setItems(fileListFragment.getViewModel().folderStack);
            ((FileListView) fileListFragment.getBinding()).viewPager.setCurrentItem(currentIndex, smoothScroll);
        }
    }

    /**
     * Asks the user to grant access to the storage that holds fileNode. A StorageVolumeBase
     * launches the volume's open-document-tree intent, and a StorageRoot launches its picker
     * intent. A launch is skipped while that storage's loader state is already running. Before
     * launching, the state is set to running and the loader's count gets the request code used for
     * the result.
     */
    public final void openStorageAccess(FileNode fileNode) {
        Checks.checkNotNullParameter(fileNode, "file");
        AppState appState = this.view;
        Fragment fragment = appState.fragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FileBrowsePresenter viewModel = appState.fragment.getViewModel();
            StorageRegistry registry = viewModel.storageManager.getRegistry();
            StorageRootInfo roots = registry.toStorage(fileNode);
            // When the file maps to no known storage, the last child of the root storage is used.
            // With an empty child list, roots stays null and neither branch below runs.
            if (roots == null) {
                List list = CollectionsKt.toList(registry.storageManager.getStorages().rootStorage.childList);
                if (!((Collection) list).isEmpty()) {
                    roots = (StorageRootInfo) CollectionsKt.last(list);
                }
            }
            boolean z2 = roots instanceof StorageVolumeBase;
            TaskState taskState2 = TaskState.running;
            TaskState taskState = TaskState.idle;
            if (z2) {
                StorageVolumeBase volumeBase = (StorageVolumeBase) roots;
                TrackedCounter loader = registry.getLoader(volumeBase);
                TaskState taskState3 = (TaskState) loader.getLiveState().getValue();
                // A null live state counts as idle, so the first request for a storage goes
                // through.
                if (!Checks.areEqual(taskState3 != null ? taskState3 : taskState, taskState2)) {
                    StorageVolume volume = volumeBase.volume;
                    Checks.checkNotNullParameter(volume, "<this>");
                    // createOpenDocumentTreeIntent exists only from API 29. On older versions the
                    // intent is null and nothing is launched.
                    Intent createOpenDocumentTreeIntent = VersionCheck.isAtLeast(29) ? volume.createOpenDocumentTreeIntent() : null;
                    if (createOpenDocumentTreeIntent != null) {
                         // Flags 1, 2 and 64 grant read, write and persistable URI permission on
                         // the chosen tree.
                         createOpenDocumentTreeIntent.addFlags(1);
                         createOpenDocumentTreeIntent.addFlags(2);
                         createOpenDocumentTreeIntent.addFlags(64);
                    }
                    Intent intent = createOpenDocumentTreeIntent;
                    if (intent != null) {
                        loader.getLiveState().setValue(taskState2);
                        int requestCode = loader.id;
                        // For example, loader id 7 gives request code 207, while id 100 or -1
                        // throws IllegalArgumentException.
                        if (requestCode < 0 || requestCode >= 100) {
                            throw new IllegalArgumentException("rawCode must in [0, 99]");
                        }
                        // Storage access request codes are offset by 200.
                        loader.count = requestCode + 200;
                        // If the activity could not be started, the request is marked failed so a later
                        // attempt is not blocked by a stale running state.
                        if (!Async.startActivityForResultSafely(loader.count, activity, intent)) {
                            loader.markFailed();
                        }
                    }
                }
            } else if (roots instanceof StorageRoot) {
                StorageRoot root = (StorageRoot) roots;
                TrackedCounter loader = registry.getLoader(root);
                TaskState taskState3 = (TaskState) loader.getLiveState().getValue();
                if (!Checks.areEqual(taskState3 != null ? taskState3 : taskState, taskState2)) {
                    // createPickerIntent may return null, and then the state is left untouched and
                    // nothing is launched.
                    Intent createPickerIntent = root.createPickerIntent();
                    if (createPickerIntent != null) {
                        loader.getLiveState().setValue(taskState2);
                        int requestCode = loader.id;
                        if (requestCode < 0 || requestCode >= 100) {
                            throw new IllegalArgumentException("rawCode must in [0, 99]");
                        }
                        int code = requestCode + 200;
                        loader.count = code;
                        if (!Async.startActivityForResultSafely(loader.count, activity, createPickerIntent)) {
                            loader.markFailed();
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes pageItem the top entry. Only when the entry actually changes does it update
     * currentStorage and rewrite the copy-to or move-to title. For an ItemTitleProvider page, a
     * source directory that is itself a StorageRootInfo becomes currentStorage directly; otherwise
     * storageManager looks up the storage without the flag. The options menu is refreshed only
     * when canNavigateUp differs before and after the change.
     */
    public final void setCurrentPage(ListItem pageItem) {
        Checks.checkNotNullParameter(pageItem, "pageItem");
        AppState appState = this.view;
        FileBrowsePresenter viewModel = appState.fragment.getViewModel();
        boolean couldNavigateUp = viewModel.canNavigateUp();
        MutableLiveData currentPage = viewModel.topEntry;
        boolean unchanged = Checks.areEqual(currentPage.getValue(), pageItem);
        FileListFragment fileListFragment = appState.fragment;
        if (!unchanged) {
            currentPage.setValue(pageItem);
            if (pageItem instanceof ItemTitleProvider) {
                DirectoryNode dir = ((ItemTitleProvider) pageItem).source;
                viewModel.currentStorage = dir instanceof StorageRootInfo ? (StorageRootInfo) dir : viewModel.storageManager.findStorage(dir, false);
            }
            // rootEntry first and second leave the title alone, third writes the copy-to title and
            // fourth the move-to title. Any other value throws the enum error from
            // TaskTypes.version.
            if (!Checks.areEqual(fileListFragment.getViewModel().getRootEntry(), TaskTypes.first)) {
                TaskTypes listMode = fileListFragment.getViewModel().getRootEntry();
                EnumErrorFactory errorFactory = TaskTypes.version;
                if (!Checks.areEqual(listMode, TaskTypes.second)) {
                    if (Checks.areEqual(listMode, TaskTypes.third)) {
                        showCopyTo();
                    } else {
                        if (!Checks.areEqual(listMode, TaskTypes.fourth)) {
                            throw errorFactory.create();
                        }
                        showMoveTo();
                    }
                }
            }
        }
        if (couldNavigateUp != viewModel.canNavigateUp()) {
            fileListFragment.refreshOptionsMenu();
        }
    }

    /**
     * With resolve true, a non-null file is first mapped through storageManager.resolve. Its
     * parent is opened with smooth scrolling only when the view model already contains that
     * directory. A null file, a null parent or an unknown parent does nothing.
     */
    public final void openParent(FileNode file, boolean resolve) {
        AppState appState = this.view;
        if (resolve && file != null) {
            file = appState.fragment.getViewModel().storageManager.resolve(file);
        }
        DirectoryNode parent;
        if (file != null) {
            parent = file.getParent();
        } else {
            parent = null;
        }
        if (parent != null && appState.fragment.getViewModel().containsDirectory(parent)) {
            openDirectory(parent, true);
        }
    }

    /** openParent, as the menu's refresh action asks to navigate to a file's parent. */
    public final void updateAndNavigateToParent(FileNode file, boolean resolve) {
        openParent(file, resolve);
    }

    /**
     * Uses the same hand-off as openViewer. The file is wrapped in a SelectedFile, stored in the
     * holder resolved for "a2", and InfoActivity is started without extras.
     */
    public final void openInfo(FileItem fileItem) {
        Checks.checkNotNullParameter(fileItem, "item");
        AppState appState = this.view;
        FileBrowsePresenter viewModel = appState.fragment.getViewModel();
        FileListFragment fileListFragment = appState.fragment;
        SelectedFile selectedFile = new SelectedFile(fileItem.file);
        Context context = fileListFragment.requireContext();
        ItemActions host = viewModel.servicesHolder;
        Checks.checkNotNullParameter(host, "host");
        ((Services) host.host).resolveHost("a2", host)
                .value = selectedFile;
        Intent intent = new Intent(context, InfoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a rename dialog prefilled with the file's getPath value and preselects the part before
     * the last dot. For "notes.txt" the selection is "notes", and for "a.b.c" it is "a.b". A value
     * with no dot, or with its only dot at index 0 such as ".bashrc", gets a null selection. The
     * OK button runs PendingFileOperation kind 2 for the file.
     */
    public final void rename(FileItem fileItem) {
        Checks.checkNotNullParameter(fileItem, "item");
        FileListFragment fileListFragment = this.view.fragment;
        FileNode fileNode = fileItem.file;
        Checks.checkNotNullParameter(fileNode, "file");
        String name = fileNode.getPath();
        int indexOf = name.lastIndexOf(".");
        String substring;
        if (indexOf != -1 && indexOf != 0) {
            substring = name.substring(0, indexOf);
            Checks.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        } else {
            substring = null;
        }
        InputDialog inputDialog = new InputDialog(fileListFragment.requireContext());
        inputDialog.positiveButtonTextRes = R.string.button_action_ok;
        inputDialog.initialText = name;
        inputDialog.pendingSelection = substring;
        inputDialog.pendingAction = new PendingFileOperation(fileListFragment, fileNode, 2);
        inputDialog.setTitle(R.string.action_rename);
        inputDialog.setNegativeButton(new DismissClickListener(3)).show();
    }

    /**
     * Writes the sort order setting only when it differs from the value held in sortState, so
     * choosing the current order again writes nothing.
     */
    public final void setFilter(SortOrder sortOrder) {
        FileBrowsePresenter viewModel = this.view.fragment.getViewModel();
        if (!Checks.areEqual(((SortOrderSetting) ((ConfiguredCounterBase) viewModel.sortState.getValue()).settings).value, sortOrder)) {
            SettingsHolder settingsHolder = viewModel.settings;
            settingsHolder.setSettingValue((ExtendedCounterState) settingsHolder.sortOrderSetting.getValue(), sortOrder);
        }
    }

    /**
     * Switches the list into listMode. It records listMode as rootEntry, finishes and clears any
     * current action mode, and starts a new mode with the matching callback: second for select,
     * third for copy-to, fourth for move-to. TaskTypes.first or any other value throws. Without a
     * host activity the mode stays null, but rootEntry has already changed.
     */
    public final void updateActionMode(TaskTypes listMode) {
        AppState appState = this.view;
        appState.fragment.getViewModel().rootEntry.setValue(listMode);
        FileListFragment fileListFragment = appState.fragment;
        ActionMode actionMode = fileListFragment.actionMode;
        ActionMode startSupportActionMode = null;
        if (actionMode != null) {
            // The old mode is finished and cleared before a new one starts, so at most one action
            // mode is held in the fragment.
            actionMode.finish();
            fileListFragment.actionMode = null;
        }
        BaseActionBarActivity activity = fileListFragment.getActivityHost();
        if (activity != null) {
            EnumErrorFactory errorFactory = TaskTypes.version;
            ActionModeCallback callback;
            if (Checks.areEqual(listMode, TaskTypes.second)) {
                callback = (FileActionModeCallback) fileListFragment.selectModeCallback.getValue();
            } else if (Checks.areEqual(listMode, TaskTypes.third)) {
                callback = (CopyToActionModeCallback) fileListFragment.copyToModeCallback.getValue();
            } else {
                if (!Checks.areEqual(listMode, TaskTypes.fourth)) {
                    throw errorFactory.create();
                }
                callback = (MoveToActionModeCallback) fileListFragment.moveToModeCallback.getValue();
            }
            startSupportActionMode = activity.getDelegate().startSupportActionMode(callback);
        }
        fileListFragment.actionMode = startSupportActionMode;
        // The back-press callback is registered only once per fragment, with the fragment passed
        // as owner. Later mode switches reuse it.
        if (fileListFragment.backCallback == null) {
            ComponentActivity activity2 = fileListFragment.getActivity();
            if (activity2 != null) {
                OnBackPressedDispatcher onBackPressedDispatcher = activity2.getOnBackPressedDispatcher();
                Checks.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
                fileListFragment.backCallback = ListenerRegistry.addCallback(onBackPressedDispatcher, fileListFragment, new ActionModeBackCallback(fileListFragment));
            }
        }
    }

    /**
     * Writes the grid column setting unconditionally, unlike setFilter, which compares with the
     * current value first.
     */
    public final void setDisplayMode(GridColumns gridColumns) {
        FileBrowsePresenter viewModel = this.view.fragment.getViewModel();
        SettingsHolder settingsHolder = viewModel.settings;
        settingsHolder.setSettingValue((ExtendedCounterState) settingsHolder.gridColumnsSetting.getValue(), gridColumns);
        GridColumns currentColumns = ((ThemeSetting) ((ConfiguredCounterBase) viewModel.gridState.getValue()).settings).value;
    }

    /**
     * Titles the action mode with the copy-to string, its ellipsis character replaced by a space,
     * followed by the top entry's title. If that string ends in an ellipsis and the title is
     * Music, the result ends in " Music". Nothing happens while topEntry is null.
     */
    public final void showCopyTo() {
        AppState appState = this.view;
        TitledItem listItem = (TitledItem) appState.fragment.getViewModel().topEntry.getValue();
        if (listItem != null) {
            FileListFragment fileListFragment = appState.fragment;
            String string = fileListFragment.getResources().getString(R.string.action_copy_to);
            Checks.checkNotNullExpressionValue(string, "getString(...)");
            fileListFragment.setActionModeTitle(string.replace("\u2026", " ") + listItem.getTitle(), true);
        }
    }

    /**
     * Works like showCopyTo but uses the move-to string.
     */
    public final void showMoveTo() {
        AppState appState = this.view;
        TitledItem listItem = (TitledItem) appState.fragment.getViewModel().topEntry.getValue();
        if (listItem != null) {
            FileListFragment fileListFragment = appState.fragment;
            String string = fileListFragment.getResources().getString(R.string.action_move_to);
            Checks.checkNotNullExpressionValue(string, "getString(...)");
            fileListFragment.setActionModeTitle(string.replace("\u2026", " ") + listItem.getTitle(), true);
        }
    }

    /**
     * Sets the action-mode title to the selected-count string for getDepth, with z2 as the title
     * flag. If the previous count was above 1, z2 is true only when the count falls to 1 or less:
     * 3 to 1 gives true, 3 to 2 gives false. Otherwise z2 is true whenever the count changes: 0 to
     * 1 and 1 to 4 give true, 1 to 1 gives false.
     */
    public final void updateSelectedCount() {
        AppState appState = this.view;
        FileBrowsePresenter appComponent = appState.fragment.getViewModel();
        int selected = appComponent.getDepth();
        int i = appComponent.lastSelectedCount;
        boolean z2 = i > 1 ? selected <= 1 : selected != i;
        // The new count is saved before the title is set, so the next call compares against this
        // one.
        appComponent.lastSelectedCount = selected;
        FileListFragment fileListFragment = appState.fragment;
        String string = fileListFragment.getString(R.string.title_selected_count, selected);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        fileListFragment.setActionModeTitle(string, z2);
    }
}
