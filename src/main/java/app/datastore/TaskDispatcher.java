/*
 * Packs a task number, a target and a payload into a no-argument Kotlin function, and invoke
 * switches on the number. Type 0 returns the preferences file for a PreferencesDelegate. Type 10,
 * and numbers above 14 or below 0, go to executeForResult; every other type runs execute for its
 * side effects and returns Unit. The tasks are unrelated: removing a connectivity listener,
 * seeding and advancing storage counters, running a latch once, cycling an index, expanding a
 * settings group, filling date labels, asking MediaStore to delete files, and refreshing storage
 * or file lists. Each branch casts target and payload to the types it expects, so a mismatched
 * pairing fails with ClassCastException.
 */
package app.datastore;

import kotlin.jvm.internal.Lambda;
import internal.LatchedTask;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.cache.FileRepository;
import app.cache.SyncController;
import app.state5.MapCounterState;
import app.state5.StorageCounterState;
import app.filebrowser.FileItem;
import app.filebrowser.HomeController;
import app.filebrowser.HomeViewModel;
import app.filebrowser.HostedController;
import app.filelist3.FileItemView;
import app.filelist2.FileListFragment;
import app.filelist.ui.ComponentProvider;
import app.filelist.ui.FileBrowserViewModel;
import app.filelist.ui.FileListItem;
import app.filelist.ui.HostedComponent;
import app.files2.ImageLoader;
import app.list.BaseFileListFragment;
import app.list.CaptionSelectHolder;
import app.settings.DividerItem;
import app.settings.GroupItem;
import app.settings.ListPresenter;
import app.settings.SettingsViewModel;
import app.storage.SharedStorageRoot;
import app.storage.StorageRootInfo;
import app.ui.state.ScopedBase;
import app.ui.state.TrackedCounter;
import app.usecase.Dispatcher;
import app.util.Async;
import app.work.constraints.ControllerStateNotifier;
import app.work.constraints.ConstraintController;
import connectivity.ConnectivityTracker;
import media.result.ResultEntry;
import range.Checks;
import text.styled.DateTimeFormatter;
import app.session.Session;
import views.ViewFinder;
import render.Renderer;
import app.factory.StorageLoader;
import app.file.request2.FileRequest;
import adapter.ListInsertAfter;
import adapter.ListReplace;
import storagelist.StorageFragment;
import storagelist.StorageListAdapter;
import binding.StorageBinding;
import filemeta.ChildHelper;
import app.list.ListItem;
import loading.LoadState;
import loading.Loader;
import loading.StorageStatus;
import indexing.IndexCycler;
import compat.VersionCheck;
import store.SessionAction;
import updates.ItemEntry;
import updates.ItemsTarget;
import updates.ItemsUpdate;
import hosts.ListHost;
import hosts.ListViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/** Runs one of several small tasks, chosen by {@code taskType}, on a target and a payload. */
public final class TaskDispatcher extends Lambda implements Function0 {

    /**
     * Picks the branch in invoke, execute and executeForResult. It is final, so a dispatcher
     * always runs the same task.
     */
    public final int taskType;
    /**
     * Target and payload are cast per branch; for type 0 they are a Context and the
     * PreferencesDelegate whose storeName names the file.
     */
    public final Object target;
    public final Object payload;

    /**
     * Arity 0 is passed to Lambda because invoke takes no arguments. Note that target is the first
     * parameter and the type number comes between target and payload.
     */
    public TaskDispatcher(Object obj, int taskType, Object obj2) {
        super(0);
        this.taskType = taskType;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Returns a File for type 0, a Boolean from executeForResult for type 10 and out-of-range
     * numbers, and Unit for every other type after execute has run.
     */
    @Override
    public final Object invoke() {
        Unit done = Unit.INSTANCE;
        switch (taskType) {
            case 0:
                // Store file: <files dir>/datastore/<name>.preferences_pb
                Context context = (Context) target;
                Checks.checkNotNullExpressionValue(context, "applicationContext");
                String str = ((PreferencesDelegate) payload).storeName;
                Checks.checkNotNullParameter(str, "name");
                String fileName = Checks.appendTo(".preferences_pb", str);
                Checks.checkNotNullParameter(fileName, "fileName");
                // getApplicationContext is called again here, so any Context works as the target,
                // not only an application one.
                return new File(context.getApplicationContext().getFilesDir(),
                        Checks.appendTo(fileName, "datastore/"));
            case 1:
                execute();
                return done;
            case 2:
                execute();
                return done;
            case 3:
                execute();
                return done;
            case 4:
                execute();
                return done;
            case 5:
                execute();
                return done;
            case 6:
                execute();
                return done;
            case 7:
                execute();
                return done;
            case 8:
                execute();
                return done;
            case 9:
                execute();
                return done;
            case 10:
                return executeForResult();
            case 11:
                execute();
                return done;
            case 12:
                execute();
                return done;
            case 13:
                execute();
                return done;
            case 14:
                execute();
                return done;
            default:
                return executeForResult();
        }
    }

    /** execute, as the file rows run their sort-column step. */
    public final void run() {
        execute();
    }

    /**
     * Runs the side-effect task for types 1 to 9 and 11 to 14; type 14 falls into the default
     * branch. listInsertAfter is used only by type 9 and stays null unless a group is expanded.
     */
    public final void execute() {
        int taskType = this.taskType;
        ListInsertAfter listInsertAfter = null;
        switch (taskType) {
            case 1:
                ConnectivityTracker connectivityTracker = ((ConstraintController) target).tracker;
                ControllerStateNotifier controllerStateNotifier = (ControllerStateNotifier) payload;
                connectivityTracker.getClass();
                Checks.checkNotNullParameter(controllerStateNotifier, "listener");
                // Removal and the emptiness check both happen while the tracker's lock is held.
                // stop runs only when this listener was actually present and was the last one, so
                // removing an unknown listener never stops tracking.
                synchronized (connectivityTracker.lock) {
                    if (connectivityTracker.listeners.remove(controllerStateNotifier)
                            && connectivityTracker.listeners.isEmpty()) {
                        connectivityTracker.stop();
                    }
                }
                return;
            case 2:
                SyncController syncController = (SyncController) target;
                MapCounterState mapCounterState = syncController.getRepository().storageSet;
                Renderer renderer = syncController.scope;
                // Observes the repository's storage-set state on the controller's renderer scope,
                // reacting through a SessionAction built with 6 and the payload session.
                SessionAction sessionAction = new SessionAction(6, (Session) payload);
                mapCounterState.getClass();
                ViewFinder.observeState(mapCounterState, renderer, sessionAction);
                return;
            case 3:
                FileRepository fileRepository = (FileRepository) target;
                MapCounterState mapCounterState2 = fileRepository.storageSet;
                SharedStorageRoot rootInfo = ((ScopedBase) payload).bindings;
                mapCounterState2.getClass();
                Checks.checkNotNullParameter(rootInfo, "allStorage");
                // childList is copied with toList, so the loop walks a snapshot. Each root gets a
                // fresh StorageCounterState, and put replaces any counter already held for that
                // root.
                Iterator it = ((List) CollectionsKt.toList(rootInfo.childList)).iterator();
                while (it.hasNext()) {
                    StorageRootInfo info = (StorageRootInfo) it.next();
                    mapCounterState2.entries.put(info, new StorageCounterState(info));
                }
                return;
            case 4:
                FileRepository fileRepository2 = (FileRepository) target;
                StorageRootInfo storageRootInfo =
                        ((TrackedCounter) payload).state.storage;
                MapCounterState mapCounterState5 = fileRepository2.storageSet;
                mapCounterState5.getClass();
                Checks.checkNotNullParameter(storageRootInfo, "storage");
                // MapsKt.getValue throws NoSuchElementException when the root has no counter, so a
                // counter must already exist for it, for example from type 3.
                StorageCounterState storageCounterState =
                        (StorageCounterState) MapsKt.getValue(mapCounterState5.entries, storageRootInfo);
                storageCounterState.getClass();
                // A request is dispatched only when the counter equals LoadState.READY; in any
                // other state nothing happens. The counter goes through setPausedState before the
                // FileRequest is sent through the lazily obtained dispatcher.
                if (Checks.areEqual(ViewFinder.getState(storageCounterState), LoadState.READY)) {
                    ImageLoader.setPausedState(storageCounterState);
                    FileRequest fileRequest = new FileRequest(storageRootInfo);
                    Dispatcher dispatcher = (Dispatcher) fileRepository2.lazyMimeTypes.getValue();
                    Async.dispatchWithDefaults(
                            dispatcher, fileRepository2.sorter, fileRequest, fileRepository2.deleteListener, 24);
                    return;
                }
                return;
            // Type 5 loads the target first and then advances the repository's storage-set state.
            // Type 7 does the same two kinds of step in the opposite order.
            case 5:
                ((Loader) target).ensureLoaded();
                FileRepository fileRepository3 = (FileRepository) payload;
                MapCounterState mapCounterState6 = fileRepository3.storageSet;
                mapCounterState6.getClass();
                ImageLoader.advanceState(mapCounterState6);
                return;
            case 6:
                LatchedTask latchedTask = (LatchedTask) target;
                // The flag is set before the payload runs, so a reentrant call, or a payload that
                // throws, still leaves the latch closed. The payload runs at most once per
                // LatchedTask.
                if (!latchedTask.started) {
                    latchedTask.started = true;
                    ((Function0) payload).invoke();
                    return;
                }
                return;
            case 7:
                StorageStatus storageStatus = ((StorageLoader) target).getRootStorage().status;
                storageStatus.getClass();
                ImageLoader.advanceState(storageStatus);
                ((Loader) payload).ensureLoaded();
                return;
            case 8:
                IndexCycler indexCycler = (IndexCycler) target;
                int i = indexCycler.index + 1;
                indexCycler.index = i;
                // Wraps the index to 0 after 3, giving the cycle 0, 1, 2, 3, 0: from 3 it becomes
                // 4, which is above 3, so it resets. current is read after the wrap and passed to
                // the payload.
                if (i > 3) {
                    indexCycler.index = 0;
                }
                ((Function1) payload).invoke(indexCycler.current());
                return;
            case 9:
                ListPresenter listPresenter = (ListPresenter) target;
                SettingsViewModel settingsViewModel = (SettingsViewModel) payload;
                // loadStorages runs on every call, whether or not anything is inserted afterwards.
                settingsViewModel.loadStorages();
                GroupItem groupItem = settingsViewModel.storageGroup;
                // Insertion happens only if the group is expanded, has children and is found in
                // visibleItems; otherwise applyChange receives null.
                if (groupItem.expanded) {
                    ArrayList arrayList = groupItem.children;
                    if (!arrayList.isEmpty()) {
                        groupItem.changed = true;
                        groupItem.animationDuration = 300L;
                        ArrayList arrayList2 = settingsViewModel.visibleItems;
                        int indexOf = arrayList2.indexOf(groupItem);
                        if (indexOf != -1) {
                            int i2 = indexOf + 1;
                            ArrayList arrayList3 = new ArrayList();
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                ListItem child = (ListItem) it2.next();
                                // The same separator instance is placed before each child.
                                // Example: a group at index 2 with children a and b gives i2 = 3,
                                // so the separator goes to 3, a to 4, the separator to 5 and b to
                                // 6. The change then covers [sep, a, sep, b] starting at 3.
                                int size = arrayList3.size() + i2;
                                DividerItem dividerItem = settingsViewModel.separator;
                                arrayList2.add(size, dividerItem);
                                arrayList3.add(dividerItem);
                                arrayList2.add(arrayList3.size() + i2, child);
                                arrayList3.add(child);
                            }
                            listInsertAfter = new ListInsertAfter(i2, arrayList3);
                        }
                    }
                }
                listPresenter.applyChange(listInsertAfter);
                return;
            case 11:
                FileItemView fileItemView = (FileItemView) target;
                TextView textView = fileItemView.variableView;
                FileListItem fileListItem = (FileListItem) payload;
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) ((app.filelist3.BaseFileListFragment)
                        fileItemView.context.getFragment()).stateHolder.getValue();
                fileListItem.getClass();
                Checks.checkNotNullParameter(dateTimeFormatter, "format");
                String str = fileListItem.displayName;
                // The formatted date is cached in displayName, so the last-modified time is
                // formatted only on the first bind. Later binds reuse that string even if the
                // formatter has changed.
                if (str == null) {
                    ChildHelper info = fileListItem.file.getChangeTracker();
                    str = dateTimeFormatter.format(new Date(info.lastModified));
                    fileListItem.displayName = str;
                }
                textView.setText(str);
                return;
            case 12:
                FileBrowserViewModel fileBrowserViewModel = (FileBrowserViewModel) target;
                // Nothing happens when no files are pending; otherwise each entry's file Uri is
                // collected into one delete request.
                if (!fileBrowserViewModel.pendingFiles.isEmpty()) {
                    HostedComponent componentProvider = (ComponentProvider) payload;
                    ArrayList arrayList4 = fileBrowserViewModel.pendingFiles;
                    componentProvider.getClass();
                    ArrayList arrayList5 = new ArrayList();
                    Iterator it3 = arrayList4.iterator();
                    while (it3.hasNext()) {
                        arrayList5.add(((ResultEntry) it3.next()).item.file.getUri());
                    }
                    Fragment fragment = (app.filelist3.BaseFileListFragment) componentProvider.getHost().get();
                    fragment.getClass();
                    ContentResolver contentResolver = fragment.requireContext().getContentResolver();
                    Checks.checkNotNull(contentResolver);
                    // createDeleteRequest is called only when VersionCheck.isAtLeast(30) holds;
                    // otherwise the request is null and nothing is launched.
                    PendingIntent createDeleteRequest = VersionCheck.isAtLeast(30)
                            ? MediaStore.createDeleteRequest(contentResolver, arrayList5)
                            : null;
                    if (createDeleteRequest != null) {
                        app.filelist3.BaseFileListFragment fragment2 = (app.filelist3.BaseFileListFragment) componentProvider.getHost().get();
                        fragment2.getClass();
                        IntentSender intentSender =
                                createDeleteRequest.getIntentSender();
                        Checks.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                        // The system confirmation is started from the host fragment with request
                        // code 21, so the result comes back to that fragment. A
                        // SendIntentException is rethrown as a RuntimeException.
                        try { fragment2.startIntentSenderForResult(intentSender, 21, null, 0, 0, 0, null); } catch (IntentSender.SendIntentException e) { throw new RuntimeException(e); }
                        return;
                    }
                    return;
                }
                return;
            case 13:
                // Type 13 formats the item's date with the formatter held by the host fragment's
                // state holder and shows it in the caption view. Unlike type 11, nothing is
                // cached.
                CaptionSelectHolder captionSelectHolder = (CaptionSelectHolder) target;
                captionSelectHolder.captionView.setText(((FileItem) payload).formatDate(
                        (DateTimeFormatter) ((BaseFileListFragment) captionSelectHolder.context.getHost()).stateHolder.getValue()));
                return;
            // Type 14 follows the same flow as type 12, but uses the home view model's selected
            // items and the home controller's host fragment.
            default:
                HomeViewModel homeViewModel = (HomeViewModel) target;
                if (!homeViewModel.selectedItems.isEmpty()) {
                    HostedController homeController = (HomeController) payload;
                    ArrayList arrayList6 = homeViewModel.selectedItems;
                    homeController.getClass();
                    ArrayList arrayList7 = new ArrayList();
                    Iterator it4 = arrayList6.iterator();
                    while (it4.hasNext()) {
                        arrayList7.add(((ResultEntry) it4.next()).item.file.getUri());
                    }
                    Fragment fragment3 = (BaseFileListFragment) homeController.getHost().get();
                    fragment3.getClass();
                    ContentResolver contentResolver2 = fragment3.requireContext().getContentResolver();
                    Checks.checkNotNull(contentResolver2);
                    PendingIntent createDeleteRequest2 = VersionCheck.isAtLeast(30)
                            ? MediaStore.createDeleteRequest(contentResolver2, arrayList7)
                            : null;
                    if (createDeleteRequest2 != null) {
                        BaseFileListFragment fragment4 = (BaseFileListFragment) homeController.getHost().get();
                        fragment4.getClass();
                        IntentSender intentSender2 =
                                createDeleteRequest2.getIntentSender();
                        Checks.checkNotNullExpressionValue(intentSender2, "getIntentSender(...)");
                        try { fragment4.startIntentSenderForResult(intentSender2, 21, null, 0, 0, 0, null); } catch (IntentSender.SendIntentException e) { throw new RuntimeException(e); }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Returns TRUE after refreshing the storage list for type 10. It returns FALSE for every other
     * type, whether or not the list view model was ready.
     */
    public final Boolean executeForResult() {
        int i = taskType;
        Object obj = payload;
        Object obj2 = target;
        switch (i) {
            case 10:
                ItemsUpdate itemsUpdate = (ItemsUpdate) obj2;
                // The loop only dereferences each entry, so a null entry throws before anything
                // has changed.
                Iterator it = itemsUpdate.entries.iterator();
                while (it.hasNext()) {
                    ((ItemEntry) it.next()).getClass();
                }
                ItemsTarget itemsTarget = (ItemsTarget) obj;
                StorageFragment fragment = itemsTarget.owner.fragment;
                ArrayList arrayList = itemsUpdate.items;
                fragment.getClass();
                Checks.checkNotNullParameter(arrayList, "items");
                StorageListAdapter storageListAdapter = fragment.itemsAdapter;
                // If the adapter or its item list was never set, Checks.throwUninitialized is
                // reached here.
                if (storageListAdapter == null) {
                    Checks.throwUninitialized("itemsAdapter");
                    throw null;
                }
                List list = storageListAdapter.items;
                if (list == null) {
                    Checks.throwUninitialized("items");
                    throw null;
                }
                // When the new list equals the current one, only a range change over all items is
                // signaled. Otherwise the list reference is replaced and a full data-set change is
                // sent.
                if (Checks.areEqual(list, arrayList)) {
                    storageListAdapter.notifyItemRangeChanged(0, storageListAdapter.getItemCount());
                } else {
                    storageListAdapter.items = arrayList;
                    storageListAdapter.notifyDataSetChanged();
                }
                ((StorageBinding) itemsTarget.owner.fragment.getBinding()).storageSwipeRefreshLayout.setRefreshing(false);
                // The swipe-refresh indicator has just been cleared, in both branches, before TRUE
                // is reported.
                return Boolean.TRUE;
            default:
                // Reload, list replacement and menu refresh happen only when the view model is
                // ready. The payload is then taken to be the hosting file list fragment.
                if (((ListViewModel) obj2).ready) {
                    BaseFileListFragment baseFileListFragment = (BaseFileListFragment) ((ListHost) obj);
                    HomeViewModel homeViewModel = (ListViewModel) baseFileListFragment.getViewModel();
                    homeViewModel.reloadData();
                    baseFileListFragment.notifyListener(new ListReplace(homeViewModel.displayItems));
                    baseFileListFragment.refreshOptionsMenu();
                }
                return Boolean.FALSE;
        }
    }
}
