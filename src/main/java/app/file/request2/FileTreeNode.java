/*
 * Builds a tree over a folder's contents to total their sizes, posting partial and finished totals
 * as FolderState events. buildChildren lists a directory and records how many children are still
 * open. finish adds a node's size and pushes its running total to every ancestor. completeIfDone
 * closes a node once its open count is zero, then walks up to the parent. All nodes share one
 * FolderCallbacks, whose ObjectRef holds the FolderState being filled.
 */
package app.file.request2;

import app.files.DirectoryNode;
import app.files.FileNode;
import app.usecase.Event;
import app.usecase.UseCaseRunner;
import images.ImageLoader;
import filemeta.EntryCache;
import kotlin.jvm.internal.Ref.ObjectRef;
import java.util.ArrayList;
import range.Checks;
import viewer.EnumErrorFactory;
import views.ViewFinder;

public final class FileTreeNode {
    /**
     * This node's own size plus every total pushed up from its descendants.
     */
    public long bytesCopied;
    /**
     * Children not yet completed: set by buildChildren and lowered by one as each child completes.
     */
    public int childCount;
    public final FileNode file;
    public final FolderCallbacks callBacks;
    public final FileTreeNode parent;
    /**
     * Null for plain files. For directories it starts with loading true until completeIfDone
     * finalises it.
     */
    public EntryCache folderInfo;

    public FileTreeNode(FileNode fileNode, FolderCallbacks folderCallbacks, FileTreeNode parentNode) {
        Checks.checkParameterIsNotNull(fileNode, "file");
        Checks.checkParameterIsNotNull(folderCallbacks, "callBacks");
        this.file = fileNode;
        this.callBacks = folderCallbacks;
        this.parent = parentNode;
        if (fileNode instanceof DirectoryNode) {
            this.folderInfo = new EntryCache((DirectoryNode) fileNode);
            EntryCache entryCache = this.folderInfo;
            entryCache.loading = true;
        }
    }

    public final ArrayList<FileTreeNode> buildChildren() {
        ArrayList<FileTreeNode> list = new ArrayList<>();
        if (this.file instanceof DirectoryNode) {
            for (FileNode fileNode : ((DirectoryNode) this.file).listFiles(true)) {
                list.add(new FileTreeNode(fileNode, this.callBacks, this));
            }
        }
        this.childCount = list.size();
        // An empty directory reaches zero here and completes at once.
        completeIfDone();
        return list;
    }

    public final void finish() {
        // Example: a 100-byte file F in folder D under root R. F gains 100, D.addBytes(100) runs,
        // then R.addBytesToParents(100) adds to R and stops at the root, so each ancestor gains
        // 100 once.
        addBytes(ViewFinder.sizeOf(this.file));
        FileTreeNode parentNode = this.parent;
        if (parentNode != null) {
            parentNode.addBytes(this.bytesCopied);
            FileTreeNode grandParent = parentNode.parent;
            if (grandParent != null) {
                grandParent.addBytesToParents(this.bytesCopied);
            }
        }
        // Directories close when their child count reaches zero, so only plain files close
        // themselves here.
        if (!this.file.isDirectory()) {
            completeIfDone();
        }
    }

    public final void completeIfDone() {
        // Each call at zero lowers the parent's count by one, so counts stay right only if every
        // node arrives here once.
        if (this.childCount == 0) {
            FileTreeNode parentNode = this.parent;
            if (parentNode != null) {
                parentNode.childCount--;
                // The parent closes before this node's cache is finalised, so a parent's entry can
                // reach FolderState.entries before its last child's.
                parentNode.completeIfDone();
            }
            if (this.file instanceof DirectoryNode) {
                EntryCache entryCache = this.folderInfo;
                if (entryCache != null) {
                    entryCache.size = this.bytesCopied;
                    entryCache.loading = false;
                    entryCache.dirty = false;
                    DirectoryNode dirNode = (DirectoryNode) this.file;
                    dirNode.getSizeCache().update(entryCache);
                    ImageLoader.notifyChanged(dirNode, new EnumErrorFactory(7));

                    FolderCallbacks callbacks = this.callBacks;
                    ObjectRef progressRef = callbacks.progressRef;
                    FolderState folderState = (FolderState) progressRef.element;
                    folderState.entries.add(entryCache);
                    // When a() on the shared w_2 returns true, the filled FolderState is posted
                    // and swapped for an empty one. Each posted state then holds only what was
                    // gathered since the previous post.
                    if (callbacks.emojiWrapper.a()) {
                        UseCaseRunner useCaseRunner = callbacks.publisher;
                        useCaseRunner.postResponse((Event) progressRef.element);
                        progressRef.element = new FolderState(callbacks.folderNode);
                    }
                }
            }
        }
    }

    public final void addBytes(long bytes) {
        this.bytesCopied += bytes;
        if ((this.file instanceof DirectoryNode) && this.folderInfo != null) {
            EntryCache cache = this.folderInfo;
            // A negative count is treated as unset and restarts at 1. Otherwise it grows by one
            // per addBytes call, not per file.
            if (cache.count < 0) {
                cache.count = 1;
            } else {
                cache.count = cache.count + 1;
            }
            cache.size = this.bytesCopied;
            DirectoryNode dirNode = (DirectoryNode) this.file;
            dirNode.getSizeCache().update(cache);
            FolderCallbacks callbacks = this.callBacks;
            ObjectRef progressRef = callbacks.progressRef;
            FolderState folderState = (FolderState) progressRef.element;
            ArrayList<EntryCache> cacheInfos = folderState.folderInfos;
            // Removing first keeps one copy of this cache, by equals, and moves it to the end of
            // the list.
            cacheInfos.remove(cache);
            cacheInfos.add(cache);
            if (callbacks.emojiWrapper.a()) {
                callbacks.publisher.postResponse((Event) progressRef.element);
                progressRef.element = new FolderState(callbacks.folderNode);
            }
        }
    }

    public final void addBytesToParents(long j) {
        addBytes(j);
        FileTreeNode parentNode = this.parent;
        if (parentNode != null) {
            parentNode.addBytesToParents(j);
        }
    }
}
