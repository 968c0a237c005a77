/*
 * Base of the category folder screens. onViewCreated builds an ItemAdapter around the presenter,
 * seeds it with the view model's displayItems, picks a grid or list layout and asks the
 * presenter's controller to observe data. From then on, rows come back through submitItems and
 * notifyListener. The presenter and view model are each held in a Lazy, so each is built on first
 * use and then shared. Toolbar actions (sort, view mode, hidden files, select, refresh and search)
 * are routed to the HomePresenter controller or to the view model.
 */
package app.list;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dravavel.fileall.R;
import com.dravavel.fileall.suite.app.AbsFragment;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import adapter.ContentEvent;
import app.filebrowser.HomeComponent;
import app.filebrowser.HomeHost;
import app.filebrowser.HomePresenter;
import app.filebrowser.HomeViewModel;
import app.filelist3.ItemAdapter;
import app.grid.LayoutMode;
import app.sort.SortType;
import empty.EmptyStateHolder;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The category folder screens (images, videos, audio, media): media grouped by folder in a list
 * or grid, sorted, filtered by name and refreshed by a pull, with the permission tips when access
 * is missing. The screen's presenter (createPresenter) is its HomeComponent; its controller
 * observes the view model and drives this view.
 */
public abstract class BaseFileListFragment<T, V extends HomeViewModel, P extends HomeComponent, VB extends ViewBinding>
        extends app.ui.base.BaseBindingFragment<VB> implements HomeHost {

    public static final int flagNone = 0;
    public static final int DEFAULT_FLAGS2 = 0;

    /** The folder adapter; null until the view is created. */
    public ItemAdapter listener;
    /** The permission tips, once menuLazy inflated them from the stub. */
    public EmptyStateHolder loader;
    /** The selection action mode while it shows. */
    public ActionMode pendingRequest;
    /** Finishes the action mode on back while it shows. */
    public OnBackPressedCallback backCallback;

    /**
     * Built on first getValue() and kept afterwards; the Lazy fields here differ only in the
     * ViewProvider index they are given.
     */
    public final Lazy sortModeLazy = LazyKt.lazy(new ViewProvider(this, 0));
    /** The date formatter of the rows' date captions. */
    public final Lazy stateHolder = LazyKt.lazy(new ViewProvider(this, 1));
    /**
     * Same Lazy object as stateHolder, so both read one shared value.
     */
    public final Lazy toolbarLazy = stateHolder;
    /**
     * Backs getPresenter, so repeated calls return one presenter instance.
     */
    private final Lazy presenterLazy = LazyKt.lazy(new ViewProvider(this, 2));
    public final Lazy menuLazy = LazyKt.lazy(new ViewProvider(this, 3));
    /**
     * Backs getViewModel and I0, so both share one view model instance.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new ViewProvider(this, 4));

    /**
     * These must return non-null views once the view exists, because onViewCreated calls methods
     * on the recycler, swipe refresh layout and progress bar directly.
     */
    public abstract RecyclerView getRecyclerView();

    /** The stub of the permission tips. */
    public abstract ViewStub getEmptyStub();

    public abstract ProgressBar getProgressBar();

    public abstract SwipeRefreshLayout getSwipeRefreshLayout();

    public abstract MaterialToolbar getToolbarView();

    public abstract HomeViewModel getViewModelInstance();

    /**
     * Its result must be a P, since getPresenter casts the Lazy's value to P without a check.
     */
    public abstract HomeComponent createPresenter();

    @SuppressWarnings("unchecked")
    public final P getPresenter() {
        return (P) presenterLazy.getValue();
    }

    @SuppressWarnings("unchecked")
    public final V getViewModel() {
        return (V) viewModelLazy.getValue();
    }

    /** getViewModel(), as the presenters read it. */
    public final V I0() {
        return getViewModel();
    }

    /** The binding of the current view (requireBinding), as the screens read it. */
    public final VB getBinding() {
        return requireBinding();
    }

    /**
     * Same result as getBinding; both go through requireBinding.
     */
    public final VB getViews() {
        return requireBinding();
    }

    @Override
    public Toolbar createToolbar() {
        // The toolbar the base fragment works with is the subclass's MaterialToolbar.
        return getToolbarView();
    }

    /** The presenter's navigator: the HOME tab's holder of the parent content fragment. */
    public final app.home.HomeHolder createSettings() {
        // requireParentFragment throws when there is no parent, and the cast fails unless the
        // parent is a HomeFragment, so these screens work only inside the HOME tab.
        return ((app.home.HomeFragment) requireParentFragment()).getPresenter();
    }

    public final app.home.HomeHolder createComponent() {
        return createSettings();
    }

    public final void submitItems(List items, boolean force) {
        // Before onViewCreated the adapter is null and the items are dropped; force is passed
        // straight to the adapter.
        if (listener != null) {
            listener.submitItems(items, force);
        }
    }

    /** Hands a list change (insert, remove, replace...) to the adapter. */
    /** Redraws the options menu: the screen's own toolbar menu, or else the activity's. */
    public final void refreshOptionsMenu() {
        // With useToolbar set and a toolbar present, the menu is prepared again in place.
        // Otherwise the activity rebuilds its options menu, and a fragment with no activity does
        // nothing.
        androidx.appcompat.widget.Toolbar bar = getToolbar();
        if (getConfig().useToolbar && bar != null) {
            onPrepareActionMenu(bar.getMenu());
        } else if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    public final void notifyListener(ContentEvent event) {
        // Events that arrive before the adapter exists are ignored.
        if (listener != null) {
            listener.dispatchUpdate(event);
        }
    }

    /**
     * Asks before deleting the checked folder rows: the positive button deletes their media
     * (DialogClickListener 3), the negative one dismisses (DismissClickListener 6).
     */
    public final void confirmDelete(List items) {
        // The count is formatted into the message; for example, three checked rows pass "3" to the
        // confirm text.
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.action_delete)
                .setMessage(getString(R.string.file_options_msg_delete_files_confirm, String.valueOf(items.size())))
                .setPositiveButton(R.string.button_action_ok, new app.filelist2.DialogClickListener(this, items, 3))
                .setNegativeButton(android.R.string.cancel, new app.filelist2.DismissClickListener(6))
                .show();
    }

    /** A tap on the screen's toolbar (its title) opens the content chooser, whose choice HOME then shows. */
    @Override
    public void onToolbarClicked() {
        startActivity(new android.content.Intent(requireContext(), com.dravavel.fileall.ui.main.home.content.ContentDialog.class));
    }

    public final void applyLayoutMode() {
        RecyclerView recyclerView = getRecyclerView();
        // GRID_VIEW gives a three-column grid; any other mode, null included, gives a vertical
        // list. A new manager is made on every call.
        boolean grid = getViewModel().getFolderStats() == LayoutMode.GRID_VIEW;
        recyclerView.setLayoutManager(grid ? new GridLayoutManager(requireContext(), 3) : new LinearLayoutManager(requireContext()));
    }

    /** Lays the rows out as a grid or a list, as mode says (the view model's setting, as applyLayoutMode). */
    public final void applyViewMode(LayoutMode mode) {
        getRecyclerView().setLayoutManager(mode == LayoutMode.GRID_VIEW ? new GridLayoutManager(requireContext(), 3) : new LinearLayoutManager(requireContext()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeViewModel viewModel = getViewModel();
        // The adapter is given the presenter and starts from displayItems, the same list that
        // handleOptionsItem later resubmits.
        ItemAdapter adapter = new ItemAdapter(getPresenter());
        adapter.setItems(viewModel.displayItems);
        // listener is set before the adapter is attached, so submitItems and notifyListener work
        // from here on.
        listener = adapter;
        // The layout manager is set before the adapter, to match the view model's current mode.
        applyLayoutMode();
        getRecyclerView().setAdapter(adapter);
        HomeMenuCallback callback = new HomeMenuCallback(this);
        // A pull to refresh goes to HomeMenuCallback rather than to the menu's refresh item.
        getSwipeRefreshLayout().setOnRefreshListener(callback);
        // Shown before observeData starts, so the first load appears as in progress.
        getProgressBar().setVisibility(View.VISIBLE);
        // Runs last, once the adapter and layout exist, since the rows it produces are submitted
        // through listener.
        getPresenter().getController().observeData();
    }

    @Override
    public void onCreateActionMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
        super.onCreateActionMenu(menu, inflater);
        // The search item is optional; without it, or with another kind of action view, no query
        // listener is set.
        MenuItem search = menu.findItem(R.id.action_search);
        if (search != null && search.getActionView() instanceof SearchView) {
            ((SearchView) search.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false lets SearchView run its default submit action; filtering
                    // already happens on each text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    // searching is set before the query goes to the controller, on every change,
                    // an empty query included.
                    getViewModel().searching = true;
                    ((HomePresenter) getPresenter().getController()).onSearchQueryChanged(query);
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onActionItemSelected(MenuItem item) {
        // All toolbar items go through handleOptionsItem.
        return handleOptionsItem(item);
    }

    /** The toolbar's menu: sort, list or grid, select and refresh; false for any other item. */
    public final boolean handleOptionsItem(MenuItem item) {
        // The cast requires the presenter's controller to be a HomePresenter.
        HomePresenter controller = (HomePresenter) getPresenter().getController();
        int id = item.getItemId();
        // Sort items are matched by id against each SortType's labelId. The first match is checked
        // and wins, so the later branches never see a sort id.
        for (SortType type : SortType.ALL) {
            if (type.labelId == id) {
                item.setChecked(true);
                controller.onSortChanged(type);
                return true;
            }
        }
        if (id == R.id.action_view_mode) {
            HomeViewModel viewModel = getViewModel();
            boolean grid = viewModel.getFolderStats() == LayoutMode.GRID_VIEW;
            // Toggles the mode: GRID_VIEW becomes LIST_VIEW, and anything else becomes GRID_VIEW.
            viewModel.setFolderStats(grid ? LayoutMode.LIST_VIEW : LayoutMode.GRID_VIEW);
            // The summary and display list are rebuilt for the new mode before the layout manager
            // changes; then the whole list is resubmitted with force set to true.
            viewModel.updateSummary();
            viewModel.refreshDisplayList();
            applyLayoutMode();
            submitItems(viewModel.displayItems, true);
            return true;
        }
        if (id == R.id.action_show_hidden_files) {
            // The shared show-hidden setting; Callback1 then filters the rows again and checks the item.
            HomeViewModel viewModel = getViewModel();
            // Stores the inverse of isHideHidden under the setting that hideHiddenLazy holds; for
            // example, when hidden files are hidden (true), false is stored.
            viewModel.settings.setSettingValue((app.hook.ExtendedCounterState) viewModel.hideHiddenLazy.getValue(), !viewModel.isHideHidden());
            return true;
        }
        if (id == R.id.action_select) {
            controller.initActionMode();
            return true;
        }
        if (id == R.id.action_refresh) {
            // The menu's refresh passes false; a pull to refresh goes through HomeMenuCallback
            // instead.
            controller.refreshData(false);
            return true;
        }
        // Unmatched ids return false, so the host can handle them.
        return false;
    }
}
