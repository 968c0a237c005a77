/*
 * Turns the outcome of an asynchronous use case into updates on a Session's caches, or passes it
 * to another callback and releases a queued request. For kinds 0 to 3, onSuccess reloads the
 * session in a fixed order. It clears the caches if the session was already loaded and seeds them
 * from the event. It then merges in matching items from the SyncController repository, tells the
 * archive Notifier about the nodes that were added, and files the added items under per-parent
 * ToolsManager entries before calling finishLoading. Kind 4 forwards both callbacks to a wrapped
 * UseCaseCallback, and on success it releases its PendingRequest through the RequestDispatcher on
 * the main thread.
 */
package app.cache;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.selnelix.NodeMap;

import app.config.AppConfig;

import app.files.AudioItem;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import app.files.Node;

import app.grouping.ParentGrouping;

import app.media.request.AudioResult;
import app.media.request.CombinedResult;
import app.media.request.ImageResult;
import app.media.request.TaskResult;

import app.session.Session;

import app.state2.CacheViewModel;

import app.tools.ToolsManager;

import app.usecase.DispatchHandle;
import app.usecase.Event;
import app.usecase.PendingRequest;
import app.usecase.RequestDispatcher;
import app.usecase.UseCaseCallback;

import app.util.ViewFinder;

public final class ListenerAdapter implements UseCaseCallback {

    /**
     * Selects the branch in onSuccess and onError. Values 0 to 3 are the session-reload variants
     * and 4 comes from the PendingRequest constructor; any other value falls into the default
     * branches.
     */
    public final int kind;

    /**
     * Holds a Session for kinds 0 to 3, or the wrapped UseCaseCallback, which may be null, for
     * kind 4. The branches cast it without an instanceof check.
     */
    public final Object target;
    /**
     * Holds a SyncController for kinds 0 to 3, or a WeakReference to a PendingRequest for kind 4.
     */
    public final Object ref;

    /**
     * Builds a session-reload adapter, so the kind must be 0 to 3. Any other value routes to the
     * default branches, which expect a callback target and a WeakReference ref that this
     * constructor does not supply.
     */
    public ListenerAdapter(Session session, SyncController syncController, int i) {
        this.kind = i;
        this.target = session;
        this.ref = syncController;
    }

    @Override
    public final void onSuccess(Event event) {
        // Both fields are read into locals once, and each branch casts them to the types its
        // constructor stored.
        Object ref = this.ref;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if the event is not the result type paired
                // with this kind.
                CombinedResult combinedResult = (CombinedResult) event;
                Session session = (Session) target;
                // A session that has already finished loading is cleared first, so a repeated load
                // replaces its content instead of adding onto the old entries.
                if (session.isLoaded()) {
                    session.getCache().clearCaches();
                }
                // The event's items go into both the first and second caches, and its metadata map
                // is copied whole into the fourth cache, all before any repository items are
                // merged.
                NodeMap firstCache = session.getCache().firstCache;
                Iterable items = (Iterable) combinedResult.items;
                ViewFinder.addItems(firstCache, items);
                ViewFinder.addItems(session.getCache().secondCache, items);
                session.getCache().fourthCache.putAll(combinedResult.metadata);
                SyncController syncController = (SyncController) ref;
                // Kind 0 keeps only the repository items that are Node instances. Kinds 1, 2 and 3
                // keep Linkable, ImageInfoHolder and AudioItem items respectively.
                ArrayList allItems = syncController.getRepository().getAllItems();
                ArrayList matching = new ArrayList<>();
                for (Object item : allItems) {
                    if (item instanceof Node) {
                        matching.add(item);
                    }
                }
                CacheViewModel cache = session.getCache();
                // The list returned by addNewItems, not matching, drives the notifier and the
                // parent grouping below. For example, with 5 repository items of which 3 are Node
                // and 2 are reported as added, matching holds 3 and added holds 2.
                ArrayList added = ViewFinder.addNewItems(cache.firstCache, matching);
                // The Notifier is read from the controller's archiveFlow on every success.
                Notifier notifier = (Notifier) syncController.archiveFlow.getValue();
                ArrayList addedNodes = new ArrayList<>();
                // Only Node items from the added list are passed on, and notifyItems is called
                // even when this list ends up empty.
                for (Object item : added) {
                    if (item instanceof Node) {
                        addedNodes.add(item);
                    }
                }
                notifier.notifyItems(addedNodes);
                // The third cache receives every matching item, including those that addNewItems
                // did not report as added.
                ViewFinder.addItems(cache.thirdCache, matching);
                // Each group pairs a parent FileNode with a ToolsManager. If the fourth cache
                // already has an entry for that parent, the entry takes in the group's parents
                // list; otherwise the group's ToolsManager is reset and stored. For example, an
                // existing entry with 4 parents plus a group of 2 ends up with 6.
                for (Map.Entry entry : (Set<Map.Entry>) ParentGrouping.groupByParent(added).groups.entrySet()) {
                    FileNode key = (FileNode) entry.getKey();
                    NodeMap nodeMap = cache.fourthCache;
                    ToolsManager toolsManager = (ToolsManager) nodeMap.get(key);
                    if (toolsManager != null) {
                        toolsManager.parents.addAll(((ToolsManager) entry.getValue()).parents);
                    } else {
                        ToolsManager.reset((ToolsManager) entry.getValue());
                        nodeMap.put(key, entry.getValue());
                    }
                }
                // finishLoading is the last step, so an exception in any cache update above leaves
                // it uncalled.
                session.finishLoading();
                return;
            }
            case 1: {
                // Same sequence as kind 0, driven by an AudioResult and keeping Linkable
                // repository items.
                AudioResult audioResult = (AudioResult) event;
                Session session = (Session) target;
                if (session.isLoaded()) {
                    session.getCache().clearCaches();
                }
                NodeMap firstCache = session.getCache().firstCache;
                Iterable items = (Iterable) audioResult.items;
                ViewFinder.addItems(firstCache, items);
                ViewFinder.addItems(session.getCache().secondCache, items);
                session.getCache().fourthCache.putAll(audioResult.metadata);
                SyncController syncController = (SyncController) ref;
                ArrayList allItems = syncController.getRepository().getAllItems();
                ArrayList matching = new ArrayList<>();
                for (Object item : allItems) {
                    if (item instanceof Linkable) {
                        matching.add(item);
                    }
                }
                CacheViewModel cache = session.getCache();
                ArrayList added = ViewFinder.addNewItems(cache.firstCache, matching);
                Notifier notifier = (Notifier) syncController.archiveFlow.getValue();
                ArrayList addedNodes = new ArrayList<>();
                for (Object item : added) {
                    if (item instanceof Node) {
                        addedNodes.add(item);
                    }
                }
                notifier.notifyItems(addedNodes);
                ViewFinder.addItems(cache.thirdCache, matching);
                for (Map.Entry entry : (Set<Map.Entry>) ParentGrouping.groupByParent(added).groups.entrySet()) {
                    FileNode key = (FileNode) entry.getKey();
                    NodeMap nodeMap = cache.fourthCache;
                    ToolsManager toolsManager = (ToolsManager) nodeMap.get(key);
                    if (toolsManager != null) {
                        toolsManager.parents.addAll(((ToolsManager) entry.getValue()).parents);
                    } else {
                        ToolsManager.reset((ToolsManager) entry.getValue());
                        nodeMap.put(key, entry.getValue());
                    }
                }
                session.finishLoading();
                return;
            }
            case 2: {
                // Same sequence, driven by an ImageResult and keeping ImageInfoHolder repository
                // items.
                ImageResult imageResult = (ImageResult) event;
                Session session = (Session) target;
                if (session.isLoaded()) {
                    session.getCache().clearCaches();
                }
                NodeMap firstCache = session.getCache().firstCache;
                Iterable items = (Iterable) imageResult.items;
                ViewFinder.addItems(firstCache, items);
                ViewFinder.addItems(session.getCache().secondCache, items);
                session.getCache().fourthCache.putAll(imageResult.metadata);
                SyncController syncController = (SyncController) ref;
                ArrayList allItems = syncController.getRepository().getAllItems();
                ArrayList matching = new ArrayList<>();
                for (Object item : allItems) {
                    if (item instanceof ImageInfoHolder) {
                        matching.add(item);
                    }
                }
                CacheViewModel cache = session.getCache();
                ArrayList added = ViewFinder.addNewItems(cache.firstCache, matching);
                Notifier notifier = (Notifier) syncController.archiveFlow.getValue();
                ArrayList addedNodes = new ArrayList<>();
                for (Object item : added) {
                    if (item instanceof Node) {
                        addedNodes.add(item);
                    }
                }
                notifier.notifyItems(addedNodes);
                ViewFinder.addItems(cache.thirdCache, matching);
                for (Map.Entry entry : (Set<Map.Entry>) ParentGrouping.groupByParent(added).groups.entrySet()) {
                    FileNode key = (FileNode) entry.getKey();
                    NodeMap nodeMap = cache.fourthCache;
                    ToolsManager toolsManager = (ToolsManager) nodeMap.get(key);
                    if (toolsManager != null) {
                        toolsManager.parents.addAll(((ToolsManager) entry.getValue()).parents);
                    } else {
                        ToolsManager.reset((ToolsManager) entry.getValue());
                        nodeMap.put(key, entry.getValue());
                    }
                }
                session.finishLoading();
                return;
            }
            case 3: {
                // Same sequence, with the TaskResult's allItems and result fields in the roles of
                // items and metadata; AudioItem repository items are kept.
                TaskResult task = (TaskResult) event;
                Session session = (Session) target;
                if (session.isLoaded()) {
                    session.getCache().clearCaches();
                }
                NodeMap firstCache = session.getCache().firstCache;
                Iterable items = (Iterable) task.allItems;
                ViewFinder.addItems(firstCache, items);
                ViewFinder.addItems(session.getCache().secondCache, items);
                session.getCache().fourthCache.putAll(task.result);
                SyncController syncController = (SyncController) ref;
                ArrayList allItems = syncController.getRepository().getAllItems();
                ArrayList matching = new ArrayList<>();
                for (Object item : allItems) {
                    if (item instanceof AudioItem) {
                        matching.add(item);
                    }
                }
                CacheViewModel cache = session.getCache();
                ArrayList added = ViewFinder.addNewItems(cache.firstCache, matching);
                Notifier notifier = (Notifier) syncController.archiveFlow.getValue();
                ArrayList addedNodes = new ArrayList<>();
                for (Object item : added) {
                    if (item instanceof Node) {
                        addedNodes.add(item);
                    }
                }
                notifier.notifyItems(addedNodes);
                ViewFinder.addItems(cache.thirdCache, matching);
                for (Map.Entry entry : (Set<Map.Entry>) ParentGrouping.groupByParent(added).groups.entrySet()) {
                    FileNode key = (FileNode) entry.getKey();
                    NodeMap nodeMap = cache.fourthCache;
                    ToolsManager toolsManager = (ToolsManager) nodeMap.get(key);
                    if (toolsManager != null) {
                        toolsManager.parents.addAll(((ToolsManager) entry.getValue()).parents);
                    } else {
                        ToolsManager.reset((ToolsManager) entry.getValue());
                        nodeMap.put(key, entry.getValue());
                    }
                }
                session.finishLoading();
                return;
            }
            default: {
                // Kind 4 path: the wrapped callback, when it is non-null, hears about the success
                // before the pending request is released.
                UseCaseCallback useCaseCallback = (UseCaseCallback) target;
                if (useCaseCallback != null) {
                    useCaseCallback.onSuccess(event);
                }
                // Because the reference is weak, a PendingRequest that has already been collected
                // yields null and the release is skipped.
                PendingRequest pendingRequest = (PendingRequest) ((WeakReference) ref).get();
                if (pendingRequest != null) {
                    DispatchHandle handle = pendingRequest.bundle;
                    // getClass() dereferences the handle, so a null bundle throws
                    // NullPointerException here, before the dispatcher is touched.
                    handle.getClass();
                    // On a thread without a Looper, myLooper() returns null, which is not equal to
                    // the main looper, so the posting path is taken.
                    boolean onMainThread = range.Checks.areEqual(Looper.myLooper(), Looper.getMainLooper());
                    RequestDispatcher requestDispatcher = handle.request;
                    if (onMainThread) {
                        // On the main thread the request is removed from the running set first,
                        // and drainPending runs right after.
                        requestDispatcher.running.remove(pendingRequest);
                        RequestDispatcher.drainPending(requestDispatcher);
                    } else {
                        // Off the main thread the same release is wrapped in a ReleaseTask and
                        // posted to the main handler, so this method changes the running set only
                        // from the main thread.
                        AppConfig.mainHandler.post(
                                new app.usecase.ReleaseTask(requestDispatcher, pendingRequest));
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onError(Event event) {
        // Kinds 0 to 3 only cast the event, so a wrong type throws ClassCastException; they change
        // no session state and no cache.
        switch (this.kind) {
            case 0: {
                CombinedResult combinedResult = (CombinedResult) event;
                return;
            }
            case 1: {
                AudioResult audioResult = (AudioResult) event;
                return;
            }
            case 2: {
                ImageResult imageResult = (ImageResult) event;
                return;
            }
            case 3: {
                TaskResult task = (TaskResult) event;
                return;
            }
            default: {
                // Kind 4 forwards the error to the wrapped callback when it is non-null; the
                // pending request is not touched on this path.
                UseCaseCallback useCaseCallback = (UseCaseCallback) this.target;
                if (useCaseCallback != null) {
                    useCaseCallback.onError(event);
                }
                return;
            }
        }
    }

    /**
     * Kind is fixed at 4, and the PendingRequest is held only through a WeakReference, so this
     * adapter does not keep it reachable.
     */
    public ListenerAdapter(PendingRequest pendingRequest, UseCaseCallback useCaseCallback) {
        this.kind = 4;
        this.target = useCaseCallback;
        this.ref = new WeakReference<>(pendingRequest);
    }
}
