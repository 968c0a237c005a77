/*
 * Listens for bus events for a ViewerPresenter, with the int kind fixed at construction choosing
 * which of three message types it handles. Kinds 0 and 1 receive lists of size entries and pass
 * each one to the folder presenter's findItemBySize; only kind 1 forwards the returned change to
 * the adapter. Any other kind treats the message as a setting change. While the owner's
 * autoScrollTimer is active, it checks the changed setting against the grid-column,
 * sort-direction, view-mode, sort-type and hidden-files settings, in that order, and rebuilds the
 * items or the view for the first one that matches.
 */
package app.filebrowser2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.browser.FileDirFragment;
import app.browser.ItemAdapter;

import app.file.model.SizeList;
import app.file.model.SizeListHolder;

import app.grid.GridColumns;
import app.grid.LayoutMode;

import app.hook.ConfiguredCounterBase;

import app.settings3.SettingState;

import binding.FileDirBinding;

import com.dravavel.suite.event.EventListener;

import adapter.ListMove;
import adapter.ListRemove;
import adapter.ListReplace;

import androidx.recyclerview.widget.RecyclerView;

import filemeta.EntryCache;

import java.util.List;
import java.util.Objects;

public final class BusEventHandler implements EventListener {

    /**
     * Chooses the branch in onEvent: 0 and 1 take size lists, and every other value takes setting
     * changes.
     */
    public final int kind;

    public final ViewerPresenter owner;

    public BusEventHandler(ViewerPresenter viewerPresenter, int i) {
        this.kind = i;
        this.owner = viewerPresenter;
    }

    @Override
    public final void onEvent(Object message) {
        int kind = this.kind;
        ViewerPresenter owner = this.owner;
        switch (kind) {
            case 0:
                SizeList sizeList = (SizeList) message;
                // Kind 0 discards each findItemBySize result, so this branch sends no adapter
                // update.
                for (EntryCache entryCache : (List<EntryCache>) sizeList.sizes) {
                    FilePresenter presenter = (FilePresenter) owner.mvp.fragment.getViewModel();
                    presenter.findItemBySize(entryCache);
                }
                return;
            case 1:
                SizeListHolder holder = (SizeListHolder) message;
                for (EntryCache entryCache2 : (List<EntryCache>) holder.sizes) {
                    FilePresenter presenter2 = (FilePresenter) owner.mvp.fragment.getViewModel();
                    ListRemove result = presenter2.findItemBySize(entryCache2);
                    // A change is applied only when findItemBySize returned one and the fragment's
                    // adapter field is non-null.
                    if (result != null) {
                        ItemAdapter itemAdapter = owner.mvp.fragment.adapter;
                        if (itemAdapter != null)
                            itemAdapter.applyUpdate(result);
                    }
                }
                return;
            default:
                SettingState settingState = (SettingState) message;
                FilePresenter presenter3 = (FilePresenter) owner.mvp.fragment.getViewModel();
                // Setting changes are ignored entirely while autoScrollTimer is inactive.
                if (owner.autoScrollTimer.isActive()) {
                    // Each setting is matched by equality against the settings of the matching
                    // lazily created counter, and the first match returns.
                    if (Objects.equals(settingState.setting, ((ConfiguredCounterBase) presenter3.gridColumnsLazy.getValue()).settings)) {
                        FileDirFragment fragment = owner.mvp.fragment;
                        FilePresenter presenter4 = (FilePresenter) fragment.getViewModel();
                        // Items are re-laid out and committed before the ListMove is built, so it
                        // is constructed from the updated selectedItems list.
                        presenter4.updateItemsView();
                        presenter4.commitItems();
                        ListMove change = new ListMove(presenter4.selectedItems);
                        GridColumns gridColumns = ((FilePresenter) fragment.getViewModel()).getGridColumns();
                        RecyclerView.LayoutManager layoutManager = ((FileDirBinding) fragment.getBinding()).fileRecyclerView.getLayoutManager();
                        // Only a grid needs its span count brought in line with the setting
                        if (layoutManager instanceof GridLayoutManager) {
                            GridLayoutManager manager = (GridLayoutManager) layoutManager;
                            int spanCount = manager.getSpanCount();
                            int columns = gridColumns.count;
                            // The adapter is told only when the span count really differs: going
                            // from 2 to 3 columns calls setSpanCount(3) and applies the move,
                            // while 3 to 3 only refreshes the menu.
                            if (spanCount != columns) {
                                manager.setSpanCount(columns);
                                ItemAdapter itemAdapter = fragment.adapter;
                                if (itemAdapter != null)
                                    itemAdapter.applyUpdate(change);
                            }
                        }
                        // The options menu is refreshed even when the layout manager is not a
                        // grid.
                        owner.updateOptionsMenu();
                        return;
                    }
                    if (Objects.equals(settingState.setting, ((ConfiguredCounterBase) presenter3.sortDescendingLazy.getValue()).settings)) {
                        FilePresenter presenter5 = (FilePresenter) owner.mvp.fragment.getViewModel();
                        // A change in sort direction re-sorts the loaded items and resubmits them
                        // through the fragment, without reloading.
                        presenter5.sortItems(true);
                        presenter5.commitItems();
                        owner.mvp.fragment.submitItems(presenter5.selectedItems);
                        return;
                    }
                    // A view-mode match skips this block and falls through to the layout switch
                    // below.
                    if (!Objects.equals(settingState.setting, ((ConfiguredCounterBase) presenter3.viewModeLazy.getValue()).settings)) {
                        if (Objects.equals(settingState.setting, ((ConfiguredCounterBase) presenter3.sortTypeLazy.getValue()).settings)) {
                            // A change in sort type reloads the files instead of sorting them in
                            // place.
                            owner.reloadFiles();
                            return;
                        } else {
                            if (Objects.equals(settingState.setting, ((ConfiguredCounterBase) presenter3.showHiddenLazy.getValue()).settings)) {
                                FilePresenter presenter6 = (FilePresenter) owner.mvp.fragment.getViewModel();
                                // The hidden-files setting re-applies the filter and replaces the
                                // whole shown list, because rows can appear or vanish.
                                presenter6.applyFilter(true);
                                presenter6.commitItems();
                                ListReplace change2 = new ListReplace(presenter6.selectedItems);
                                ItemAdapter itemAdapter2 = owner.mvp.fragment.adapter;
                                if (itemAdapter2 != null)
                                    itemAdapter2.applyUpdate(change2);
                                owner.updateOptionsMenu();
                                return;
                            }
                            // A setting that matches none of the five leaves the view untouched.
                            return;
                        }
                    }
                    FileDirFragment fragment2 = owner.mvp.fragment;
                    FilePresenter presenter7 = (FilePresenter) fragment2.getViewModel();
                    presenter7.updateItemsView();
                    presenter7.commitItems();
                    ListMove change3 = new ListMove(presenter7.selectedItems);
                    LayoutMode viewMode = ((FilePresenter) fragment2.getViewModel()).getViewMode();
                    // The fragment's layout mode is switched before the adapter receives the move
                    // change.
                    fragment2.applyLayoutMode(viewMode);
                    ItemAdapter itemAdapter3 = fragment2.adapter;
                    if (itemAdapter3 != null)
                        itemAdapter3.applyUpdate(change3);
                    owner.updateOptionsMenu();
                }
        }
    }
}
