/*
 * Keeps the caches of the image, audio, file and video sessions in step with file events, and
 * posts bus events that describe each change. Mode 0 handles a single ParentedFile. For every
 * loaded session whose type filter matches the file, it drops the file from the first three caches
 * and from its parent's ToolsManager in the fourth cache, posting folderRemoved and itemRemoved as
 * needed. Any other mode handles a StorageFileList. For every loaded session it filters the files
 * by type, adds them to the first and third caches, notifies the archive Notifier, and merges the
 * added items into per-parent ToolsManager entries, posting itemsAdded, folderAdded or
 * folderItemsAdded. Sessions that are not loaded are left untouched in both modes.
 */
package app.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.selnelix.NodeMap;

import app.injection.AppEvents;

import app.file.model.ParentedFile;
import app.file.model.StorageFileList;

import app.files.AudioItem;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import app.files.LocalDirectoryListing;
import app.files.Node;

import app.grouping.ParentGrouping;

import app.model.CategoryAdd;
import app.model.CategoryContent;
import app.model.CategoryFolder;
import app.model.CategoryList;
import app.model.CategoryOption;

import app.session.Session;

import app.state2.CacheViewModel;

import app.tools.ToolsManager;

import app.util.ViewFinder;

import com.dravavel.suite.event.EventListener;
import com.dravavel.suite.event.EventBus;

public final class ResultDispatcher implements EventListener {
    /**
     * A value of 0 makes onEvent expect a ParentedFile, and any other value makes it expect a
     * StorageFileList; a mismatched event throws ClassCastException at the cast.
     */
    public final int mode;
    /**
     * Supplies the four sessions, the AppEvents channels and the lazy archive Notifier.
     */
    public final SyncController component;

    public ResultDispatcher(SyncController han, int i) {
        this.mode = i;
        this.component = han;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.mode;
        SyncController han = this.component;
        switch (i) {
            case 0: {
                ParentedFile fileEvent = (ParentedFile) obj;
                range.Checks.checkNotNullParameter(fileEvent, "event");
                // The four blocks below run in the order image, audio, file, video, and each is
                // gated separately on its session being loaded and on the file matching that
                // session's type. A file that is, for example, both a Linkable and a Node is
                // removed from both the file and the video sessions.
                Session imageFlow = han.getImageFlow();
                boolean imageLoaded = imageFlow.isLoaded();
                AppEvents events = han.events;
                FileNode file = fileEvent.file;
                if (imageLoaded && file instanceof ImageInfoHolder) {
                    // On this path firstCache serves as the membership check for the other caches.
                    CacheViewModel k = imageFlow.getCache();
                    // The value returned by removing the file from the first cache decides
                    // everything else. If the file was not there, the second cache, the third
                    // cache and the folder entry are left alone and no event is posted.
                    FileNode remove = (FileNode) k.firstCache.remove(file);
                    if (remove != null) {
                        k.secondCache.remove(file);
                        k.thirdCache.remove(file);
                        // The parent is taken from the event's file. If there is no parent, or no
                        // ToolsManager for it in the fourth cache, the item leaves the three
                        // caches without any event being posted.
                        DirectoryNode parent = file.getParent();
                        if (parent != null) {
                            NodeMap nodeMap = k.fourthCache;
                            ToolsManager toolsManager = (ToolsManager) nodeMap.get(parent);
                            if (toolsManager != null) {
                                DirectoryNode directoryNode = toolsManager.file;
                                // The folder's name cache is flagged invalid whenever one of its
                                // items is removed, whether or not the folder itself goes away.
                                directoryNode.getNameCache().valid = false;
                                if (directoryNode instanceof LocalDirectoryListing) {
                                    // The children list and the parents list are both cleared of
                                    // the instance the cache held, not of the event's file object.
                                    ViewFinder.removeItem(remove, ((LocalDirectoryListing) directoryNode).children);
                                }
                                ArrayList parents = toolsManager.parents;
                                ViewFinder.removeItem(remove, parents);
                                // When the last item leaves a folder, the folder's entry is
                                // dropped from the fourth cache and folderRemoved is posted before
                                // itemRemoved; otherwise only itemRemoved is posted. For example,
                                // an entry whose parents are [A, B] loses A and stays; a later
                                // removal of B empties it and both events fire.
                                if (parents.isEmpty()) {
                                    nodeMap.remove(parent);
                                    EventBus.post(events.getChannels().folderRemoved, new CategoryOption(k, toolsManager));
                                }
                                EventBus.post(events.getChannels().itemRemoved, new CategoryContent(k, remove, toolsManager));
                            }
                        }
                    }
                }
                // Same removal steps for the audio session, applied only when the file is an
                // AudioItem.
                Session audioFlow = han.getAudioFlow();
                if (audioFlow.isLoaded() && file instanceof AudioItem) {
                    CacheViewModel k2 = audioFlow.getCache();
                    FileNode remove2 = (FileNode) k2.firstCache.remove(file);
                    if (remove2 != null) {
                        k2.secondCache.remove(file);
                        k2.thirdCache.remove(file);
                        DirectoryNode parent2 = file.getParent();
                        if (parent2 != null) {
                            NodeMap nodeMap2 = k2.fourthCache;
                            ToolsManager toolsManager2 = (ToolsManager) nodeMap2.get(parent2);
                            if (toolsManager2 != null) {
                                DirectoryNode directoryNode2 = toolsManager2.file;
                                directoryNode2.getNameCache().valid = false;
                                if (directoryNode2 instanceof LocalDirectoryListing) {
                                    ViewFinder.removeItem(remove2, ((LocalDirectoryListing) directoryNode2).children);
                                }
                                ArrayList parents2 = toolsManager2.parents;
                                ViewFinder.removeItem(remove2, parents2);
                                if (parents2.isEmpty()) {
                                    nodeMap2.remove(parent2);
                                    EventBus.post(events.getChannels().folderRemoved, new CategoryOption(k2, toolsManager2));
                                }
                                EventBus.post(events.getChannels().itemRemoved, new CategoryContent(k2, remove2, toolsManager2));
                            }
                        }
                    }
                }
                // Same removal steps for the file session, applied only when the file is a
                // Linkable.
                Session fileFlow = han.getFileFlow();
                if (fileFlow.isLoaded() && file instanceof Linkable) {
                    CacheViewModel k3 = fileFlow.getCache();
                    FileNode remove3 = (FileNode) k3.firstCache.remove(file);
                    if (remove3 != null) {
                        k3.secondCache.remove(file);
                        k3.thirdCache.remove(file);
                        DirectoryNode parent3 = file.getParent();
                        if (parent3 != null) {
                            NodeMap nodeMap3 = k3.fourthCache;
                            ToolsManager toolsManager3 = (ToolsManager) nodeMap3.get(parent3);
                            if (toolsManager3 != null) {
                                DirectoryNode directoryNode3 = toolsManager3.file;
                                directoryNode3.getNameCache().valid = false;
                                if (directoryNode3 instanceof LocalDirectoryListing) {
                                    ViewFinder.removeItem(remove3, ((LocalDirectoryListing) directoryNode3).children);
                                }
                                ArrayList parents3 = toolsManager3.parents;
                                ViewFinder.removeItem(remove3, parents3);
                                if (parents3.isEmpty()) {
                                    nodeMap3.remove(parent3);
                                    EventBus.post(events.getChannels().folderRemoved, new CategoryOption(k3, toolsManager3));
                                }
                                EventBus.post(events.getChannels().itemRemoved, new CategoryContent(k3, remove3, toolsManager3));
                            }
                        }
                    }
                }
                // Same removal steps for the video session, applied only when the file is a Node.
                Session videoFlow = han.getVideoFlow();
                if (videoFlow.isLoaded() && file instanceof Node) {
                    CacheViewModel k4 = videoFlow.getCache();
                    FileNode remove4 = (FileNode) k4.firstCache.remove(file);
                    if (remove4 != null) {
                        k4.secondCache.remove(file);
                        k4.thirdCache.remove(file);
                        DirectoryNode parent4 = file.getParent();
                        if (parent4 != null) {
                            NodeMap nodeMap4 = k4.fourthCache;
                            ToolsManager toolsManager4 = (ToolsManager) nodeMap4.get(parent4);
                            if (toolsManager4 != null) {
                                DirectoryNode directoryNode4 = toolsManager4.file;
                                directoryNode4.getNameCache().valid = false;
                                if (directoryNode4 instanceof LocalDirectoryListing) {
                                    ViewFinder.removeItem(remove4, ((LocalDirectoryListing) directoryNode4).children);
                                }
                                ArrayList parents4 = toolsManager4.parents;
                                ViewFinder.removeItem(remove4, parents4);
                                if (parents4.isEmpty()) {
                                    nodeMap4.remove(parent4);
                                    EventBus.post(events.getChannels().folderRemoved, new CategoryOption(k4, toolsManager4));
                                }
                                EventBus.post(events.getChannels().itemRemoved, new CategoryContent(k4, remove4, toolsManager4));
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Any non-zero mode treats the event as a batch of new files.
                StorageFileList fileListEvent = (StorageFileList) obj;
                range.Checks.checkNotNullParameter(fileListEvent, "event");
                boolean imageLoaded = han.getImageFlow().isLoaded();
                // archiveFlow is a kotlin Lazy, so the Notifier is created on the first getValue()
                // and the same instance is returned to all four blocks.
                kotlin.Lazy archiveFlow = han.archiveFlow;
                AppEvents events = han.events;
                List files = fileListEvent.files;
                // Each loaded session builds its own filtered copy of the file list, so one file
                // can be added to several sessions, and sessions that are not loaded are skipped.
                if (imageLoaded) {
                    Iterable iterable = (Iterable) files;
                    ArrayList arrayList = new ArrayList<>();
                    for (Object obj2 : iterable) {
                        if (obj2 instanceof ImageInfoHolder) {
                            arrayList.add(obj2);
                        }
                    }
                    Session imageFlow3 = han.getImageFlow();
                    CacheViewModel k5 = imageFlow3.getCache();
                    // addNewItems returns the items it reports as newly added to the first cache.
                    // That list, not the whole filtered list, feeds the itemsAdded event, the
                    // Notifier and the parent grouping.
                    ArrayList a10 = ViewFinder.addNewItems(k5.firstCache, arrayList);
                    // itemsAdded is posted only when something was added, while notifyItems below
                    // runs even with an empty list.
                    if (!a10.isEmpty()) {
                        EventBus.post(events.getChannels().itemsAdded, new CategoryList(imageFlow3.getCache(), a10));
                    }
                    Notifier notifier = (Notifier) archiveFlow.getValue();
                    ArrayList nodes = new ArrayList<>();
                    for (Object obj3 : a10) {
                        if (obj3 instanceof Node) {
                            nodes.add(obj3);
                        }
                    }
                    notifier.notifyItems(nodes);
                    // The third cache receives the whole filtered list, including items that the
                    // first cache already held.
                    ViewFinder.addItems(k5.thirdCache, arrayList);
                    // Suppose the grouping yields P with a ToolsManager listing [A, B] and Q with
                    // one listing [C], and the fourth cache already holds P but not Q. Then P's
                    // entry gains A and B and folderItemsAdded is posted for P, while Q's
                    // ToolsManager is reset, stored and announced with folderAdded.
                    for (Map.Entry entry : (Set<Map.Entry>) ParentGrouping.groupByParent(a10).groups.entrySet()) {
                        FileNode key = (FileNode) entry.getKey();
                        NodeMap nodeMap5 = k5.fourthCache;
                        ToolsManager toolsManager5 = (ToolsManager) nodeMap5.get(key);
                        if (toolsManager5 != null) {
                            toolsManager5.parents.addAll(((ToolsManager) entry.getValue()).parents);
                            // The CategoryAdd wraps the group's ToolsManager, which lists only the
                            // new items, not the merged entry kept in the cache.
                            EventBus.post(events.getChannels().folderItemsAdded, new CategoryAdd(imageFlow3.getCache(), (ToolsManager) entry.getValue()));
                        } else {
                            ToolsManager.reset((ToolsManager) entry.getValue());
                            nodeMap5.put(key, entry.getValue());
                            // folderAdded is posted after the new entry has been stored in the
                            // fourth cache.
                            EventBus.post(events.getChannels().folderAdded, new CategoryFolder(imageFlow3.getCache(), (ToolsManager) entry.getValue()));
                        }
                    }
                }
                // Same addition steps for the audio session, keeping only AudioItem files.
                if (han.getAudioFlow().isLoaded()) {
                    Iterable iterable2 = (Iterable) files;
                    ArrayList arrayList2 = new ArrayList<>();
                    for (Object obj4 : iterable2) {
                        if (obj4 instanceof AudioItem) {
                            arrayList2.add(obj4);
                        }
                    }
                    Session audioFlow3 = han.getAudioFlow();
                    CacheViewModel k6 = audioFlow3.getCache();
                    ArrayList a11 = ViewFinder.addNewItems(k6.firstCache, arrayList2);
                    if (!a11.isEmpty()) {
                        EventBus.post(events.getChannels().itemsAdded, new CategoryList(audioFlow3.getCache(), a11));
                    }
                    Notifier notifier2 = (Notifier) archiveFlow.getValue();
                    ArrayList nodes2 = new ArrayList<>();
                    for (Object obj5 : a11) {
                        if (obj5 instanceof Node) {
                            nodes2.add(obj5);
                        }
                    }
                    notifier2.notifyItems(nodes2);
                    ViewFinder.addItems(k6.thirdCache, arrayList2);
                    for (Map.Entry entry2 : (Set<Map.Entry>) ParentGrouping.groupByParent(a11).groups.entrySet()) {
                        FileNode key2 = (FileNode) entry2.getKey();
                        NodeMap nodeMap6 = k6.fourthCache;
                        ToolsManager toolsManager6 = (ToolsManager) nodeMap6.get(key2);
                        if (toolsManager6 != null) {
                            toolsManager6.parents.addAll(((ToolsManager) entry2.getValue()).parents);
                            EventBus.post(events.getChannels().folderItemsAdded, new CategoryAdd(audioFlow3.getCache(), (ToolsManager) entry2.getValue()));
                        } else {
                            ToolsManager.reset((ToolsManager) entry2.getValue());
                            nodeMap6.put(key2, entry2.getValue());
                            EventBus.post(events.getChannels().folderAdded, new CategoryFolder(audioFlow3.getCache(), (ToolsManager) entry2.getValue()));
                        }
                    }
                }
                // Same addition steps for the file session, keeping only Linkable files.
                if (han.getFileFlow().isLoaded()) {
                    Iterable iterable3 = (Iterable) files;
                    ArrayList arrayList3 = new ArrayList<>();
                    for (Object obj6 : iterable3) {
                        if (obj6 instanceof Linkable) {
                            arrayList3.add(obj6);
                        }
                    }
                    Session fileFlow3 = han.getFileFlow();
                    CacheViewModel k7 = fileFlow3.getCache();
                    ArrayList a12 = ViewFinder.addNewItems(k7.firstCache, arrayList3);
                    if (!a12.isEmpty()) {
                        EventBus.post(events.getChannels().itemsAdded, new CategoryList(fileFlow3.getCache(), a12));
                    }
                    Notifier notifier3 = (Notifier) archiveFlow.getValue();
                    ArrayList nodes3 = new ArrayList<>();
                    for (Object obj7 : a12) {
                        if (obj7 instanceof Node) {
                            nodes3.add(obj7);
                        }
                    }
                    notifier3.notifyItems(nodes3);
                    ViewFinder.addItems(k7.thirdCache, arrayList3);
                    for (Map.Entry entry3 : (Set<Map.Entry>) ParentGrouping.groupByParent(a12).groups.entrySet()) {
                        FileNode key3 = (FileNode) entry3.getKey();
                        NodeMap nodeMap7 = k7.fourthCache;
                        ToolsManager toolsManager7 = (ToolsManager) nodeMap7.get(key3);
                        if (toolsManager7 != null) {
                            toolsManager7.parents.addAll(((ToolsManager) entry3.getValue()).parents);
                            EventBus.post(events.getChannels().folderItemsAdded, new CategoryAdd(fileFlow3.getCache(), (ToolsManager) entry3.getValue()));
                        } else {
                            ToolsManager.reset((ToolsManager) entry3.getValue());
                            nodeMap7.put(key3, entry3.getValue());
                            EventBus.post(events.getChannels().folderAdded, new CategoryFolder(fileFlow3.getCache(), (ToolsManager) entry3.getValue()));
                        }
                    }
                }
                // Same addition steps for the video session, keeping only Node files.
                if (han.getVideoFlow().isLoaded()) {
                    Iterable iterable4 = (Iterable) files;
                    ArrayList arrayList4 = new ArrayList<>();
                    for (Object obj8 : iterable4) {
                        if (obj8 instanceof Node) {
                            arrayList4.add(obj8);
                        }
                    }
                    Session videoFlow3 = han.getVideoFlow();
                    CacheViewModel k8 = videoFlow3.getCache();
                    ArrayList a13 = ViewFinder.addNewItems(k8.firstCache, arrayList4);
                    if (!a13.isEmpty()) {
                        EventBus.post(events.getChannels().itemsAdded, new CategoryList(videoFlow3.getCache(), a13));
                    }
                    Notifier notifier4 = (Notifier) archiveFlow.getValue();
                    ArrayList nodes4 = new ArrayList<>();
                    for (Object obj9 : a13) {
                        if (obj9 instanceof Node) {
                            nodes4.add(obj9);
                        }
                    }
                    notifier4.notifyItems(nodes4);
                    ViewFinder.addItems(k8.thirdCache, arrayList4);
                    for (Map.Entry entry4 : (Set<Map.Entry>) ParentGrouping.groupByParent(a13).groups.entrySet()) {
                        FileNode key4 = (FileNode) entry4.getKey();
                        NodeMap nodeMap8 = k8.fourthCache;
                        ToolsManager toolsManager8 = (ToolsManager) nodeMap8.get(key4);
                        if (toolsManager8 != null) {
                            toolsManager8.parents.addAll(((ToolsManager) entry4.getValue()).parents);
                            EventBus.post(events.getChannels().folderItemsAdded, new CategoryAdd(videoFlow3.getCache(), (ToolsManager) entry4.getValue()));
                        } else {
                            ToolsManager.reset((ToolsManager) entry4.getValue());
                            nodeMap8.put(key4, entry4.getValue());
                            EventBus.post(events.getChannels().folderAdded, new CategoryFolder(videoFlow3.getCache(), (ToolsManager) entry4.getValue()));
                        }
                    }
                }
                return;
            }
        }
    }
}
