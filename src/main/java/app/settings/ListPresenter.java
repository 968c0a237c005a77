/*
 * Turns changes to the settings list into RecyclerView adapter notifications for the
 * AllPresenter's fragment. The SettingsViewModel comes from the fragment's stateLazy.
 * toggleExpanded and the storage observer rebuild its visibleItems, describe the difference as
 * ContentEvents, and applyChange forwards each event to the AllItemsAdapter. Only ListReplace
 * hands the adapter a list; the other events carry only positions and counts, so the adapter's
 * items must already hold the rebuilt rows.
 */
package app.settings;

import app.list2.AllFragment;
import app.list2.AllItemsAdapter;
import app.list2.AllPresenter;

import kotlin.collections.CollectionsKt;

import adapter.ContentEvent;
import adapter.ListInsertAfter;
import adapter.ListInsertBefore;
import adapter.ListMove;
import adapter.ListPayload;
import adapter.ListRemove;
import adapter.ListReplace;

import range.Checks;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListPresenter {
    public final AllPresenter view;

    public ListPresenter(AllPresenter mvp) {
        Checks.checkNotNullParameter(mvp, "mvp");
        this.view = mvp;
    }

    /**
     * Watches the storage request's load state for the view's lifetime: storages that were not
     * ready when the list was first built are added once they are, and the list is replaced.
     */
    public final void setupObservers() {
        AllFragment fragment = this.view.fragment;
        SettingsViewModel viewModel = (SettingsViewModel) fragment.stateLazy.getValue();
        Observer observer = state -> {
            // The empty check stops each new emission from adding the storage roots again; the
            // list is replaced only if loading actually found some.
            if (viewModel.initialized && viewModel.storageGroup.children.isEmpty()) {
                viewModel.loadStorages();
                if (!viewModel.storageGroup.children.isEmpty()) {
                    viewModel.buildItems();
                    applyChange(new ListReplace(viewModel.visibleItems));
                }
            }
        };
        // Bound to the view lifecycle, so observation stops when the fragment's view is destroyed.
        viewModel.storage.getRootStorage().getPrimaryData().observe(fragment.getViewLifecycleOwner(), observer);
    }

    public final void applyChange(ContentEvent contentEvent) {
        if (contentEvent != null) {
            AllFragment fragment = this.view.fragment;
            AllItemsAdapter itemsAdapter = fragment.itemsAdapter;
            // If the adapter is not set yet, this fails here instead of silently dropping the
            // event.
            if (itemsAdapter == null) {
                Checks.throwUninitializedProperty("itemsAdapter");
                throw null;
            }
            if (contentEvent instanceof ListReplace) {
                List updatedItems = ((ListReplace) contentEvent).items;
                Checks.checkNotNullParameter(updatedItems, "<set-?>");
                itemsAdapter.items = updatedItems;
                itemsAdapter.notifyDataSetChanged();
            } else if (contentEvent instanceof ListInsertAfter) {
                ListInsertAfter event = (ListInsertAfter) contentEvent;
                int size = event.items.size();
                // Reports event.items.size() new rows starting at position.
                itemsAdapter.notifyItemRangeInserted(event.position, size);
            } else if (contentEvent instanceof ListInsertBefore) {
                ListInsertBefore event2 = (ListInsertBefore) contentEvent;
                int size2 = event2.items.size();
                // ListInsertBefore is reported as removing that many rows at position;
                // toggleExpanded uses it for the rows a collapse hides.
                itemsAdapter.notifyItemRangeRemoved(event2.position, size2);
            } else if (contentEvent instanceof ListMove) {
                ListMove event3 = (ListMove) contentEvent;
                List items = event3.items;
                int index3 = event3.position;
                ListPayload payload = event3.payload;
                // With a payload, the rows get a partial rebind; without one, a full rebind.
                if (payload != null) {
                    itemsAdapter.notifyItemRangeChanged(index3, items.size(), payload);
                } else {
                    itemsAdapter.notifyItemRangeChanged(index3, items.size());
                }
            } else if (contentEvent instanceof ListRemove) {
                // ListRemove rebinds only the single row at its position, which in toggleExpanded
                // is the group header.
                itemsAdapter.notifyItemRangeChanged(((ListRemove) contentEvent).position, 1, null);
            }
        }
    }

    // Flips the group's expanded flag and animates the rows that appear or disappear
    public final void toggleExpanded(GroupItem group) {
        SettingsViewModel viewModel = (SettingsViewModel) this.view.fragment.stateLazy.getValue();
        viewModel.getClass();
        ArrayList eventList;
        ArrayList currentList = viewModel.visibleItems;
        ArrayList children = group.children;
        if (group.expanded) {
            ArrayList list2 = new ArrayList();
            if (group.expanded) {
                group.expanded = false;
                group.changed = true;
                group.animationDuration = 300L;
                if (!children.isEmpty()) {
                    // Collapsing a group that has children raises the duration from 300 to 500;
                    // expanding always keeps 300.
                    group.animationDuration = 500L;
                    // Copy the rows first, because buildItems clears and refills this same list.
                    List updatedItems = CollectionsKt.toList(currentList);
                    ArrayList extraItems = viewModel.buildItems();
                    int parentIndex = extraItems.indexOf(group);
                    ListRemove removeGroup = new ListRemove(group, parentIndex, null);
                    // The hidden rows are those between the header and the point where the shorter
                    // list resumes. Example: 11 rows before, 7 after, header at 1 gives subList(2,
                    // 11 - 7 + 1 + 1), which is rows 2 to 5, the two divider and root pairs.
                    List removedItems = updatedItems.subList(parentIndex + 1, (updatedItems.size() - extraItems.size()) + parentIndex + 1);
                    ListInsertBefore insertGroup = new ListInsertBefore(parentIndex + 1, removedItems);
                    list2.add(removeGroup);
                    list2.add(insertGroup);
                } else {
                    // Without children no rows move, so only the header at its current index is
                    // rebound.
                    list2.add(new ListRemove(group, currentList.indexOf(group), null));
                }
            }
            eventList = list2;
        } else {
            ArrayList list3 = new ArrayList();
            if (!group.expanded) {
                group.expanded = true;
                group.changed = true;
                group.animationDuration = 300L;
                if (!children.isEmpty()) {
                    // Read before buildItems grows the list in place.
                    int originalCount = currentList.size();
                    ArrayList extraItems2 = viewModel.buildItems();
                    int parentIndex1 = extraItems2.indexOf(group);
                    ListRemove removeGroup1 = new ListRemove(group, parentIndex1, null);
                    // Example: 7 rows before, 11 after, header at 1 gives subList(2, 6), the four
                    // new rows; this is a view of visibleItems, not a copy.
                    List addedItems = extraItems2.subList(parentIndex1 + 1, (extraItems2.size() - originalCount) + parentIndex1 + 1);
                    ListInsertAfter insertGroup = new ListInsertAfter(parentIndex1 + 1, addedItems);
                    list3.add(removeGroup1);
                    list3.add(insertGroup);
                } else {
                    list3.add(new ListRemove(group, currentList.indexOf(group), null));
                }
            }
            eventList = list3;
        }
        // The header rebind is sent before the insert or removal notice.
        Iterator it = eventList.iterator();
        while (it.hasNext()) {
            applyChange((ContentEvent) it.next());
        }
    }
}
