/*
 * Callback for the repository's storage and folder-listing use cases, chosen by kind. Kind 0
 * refreshes a storage's state on success. On an error event that is a ChildRequest, it stores the
 * children found in the storage's node map and posts them as a StorageFileList. Kind 1 and any
 * other kind replace a folder filter's items with the selected files and refresh it.
 */
package app.cache;

import app.file.model.EventHolder;
import app.file.model.StorageFileList;
import app.file.request2.ChildRequest;
import app.file.request2.FileRequest;
import app.file.request2.OpenResult;
import app.file.request2.SelectionRequest;
import app.file.request2.SelectionResult;

import java.util.ArrayList;
import java.util.Collection;

import app.files.DirectoryNode;
import app.selnelix.NodeMap;
import app.factory.StorageLoader;
import app.state5.DirCounterState;
import app.state5.MapCounterState;
import app.state5.StorageCounterState;
import app.storage.StorageRootInfo;
import app.usecase.Event;
import app.usecase.UseCaseCallback;
import kotlin.collections.MapsKt;
import com.dravavel.suite.event.EventBus;
import helpers.ViewFinder;
import range.Checks;

public final class StorageListener implements filemanager.ExtrasCallback {
   public final int kind;
   public final FileRepository owner;

   public StorageListener(FileRepository u_, int i) {
      this.kind = i;
      this.owner = u_;
   }

   @Override
   public final void onSuccess(Event g_) {
    int kind = this.kind;
    FileRepository owner = this.owner;
    switch(kind) {
    case 0: {
        OpenResult k0_ = (OpenResult)g_;
        MapCounterState j = owner.storageSet;
        StorageRootInfo a_a = k0_.request.file;
        Checks.checkNotNullParameter(a_a, "storage");
        // MapsKt.getValue throws NoSuchElementException when the storage has no entry, so a state
        // must already exist for it when the request ends.
        StorageCounterState state = (StorageCounterState) MapsKt.getValue(j.entries, a_a);
        StorageLoader.refresh(state);
        return;
    }
    default: {
        SelectionResult z0_ = (SelectionResult)g_;
        SelectionRequest v0_ = z0_.request;
        DirCounterState filter = v0_.filter;
        // A recursive request removes its folder's entry from the repository's pendingMap before
        // the items are replaced.
        if (v0_.recursive) {
            DirectoryNode dir = filter.dir;
            owner.pendingMap.remove(dir);
        }

        // The items are replaced, not merged: earlier entries are cleared first.
        filter.items.clear();
        filter.items.addAll((Collection)z0_.files);
        StorageLoader.refresh(filter);
        return;
    }
      }
   }

   @Override
   public final void onError(Event g_) {
    switch(this.kind) {
    case 0: {
        OpenResult k0_ = (OpenResult)g_;
        if (k0_ instanceof ChildRequest) {
            ChildRequest i0_ = (ChildRequest)k0_;
            FileRepository b_a = this.owner;
            MapCounterState storageSet = b_a.storageSet;
            FileRequest a_a = i0_.request;
            StorageRootInfo storage = a_a.file;
            Checks.checkNotNullParameter(storage, "storage");
            NodeMap nodes = (NodeMap) ((StorageCounterState) MapsKt.getValue(storageSet.entries, storage)).storageHelper.nodes;
            ArrayList children = i0_.children;
            // The children are added to the storage's node map, then posted with the storage on
            // the event holder's event.
            ViewFinder.putAll(nodes, children);
            EventBus.post(((EventHolder) b_a.events.eventHolder.getValue()).event, new StorageFileList(a_a.file, children));
        }
        return;
    }
    default: {
        SelectionResult z0_ = (SelectionResult)g_;
        return;
    }
      }
   }
}
