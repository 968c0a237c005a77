package app.filelist3

import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment
import com.dravavel.fileall.R
import com.google.android.material.appbar.MaterialToolbar
import contextmenu.styleContextMenu
import app.filelist2.DialogClickListener
import app.filelist2.DismissClickListener
import ext.dimenPx
import ext.updateValue
import app.grid.GridColumns
import app.grid.LayoutMode
import app.home.HomeFragment as HomeView
import adapter.ListMove
import menus.setMenuEnabled
import menus.updateMenuIcons
import app.filelist.ui.FileBrowserViewModel
import app.filelist.ui.FileListController
import app.filelist.ui.FileListItem
import app.filelist.ui.HomeAdapterFactory
import app.filelist.ui.HomeComponent
import app.filelist.ui.ViewMode
import app.selection.FileSelection
import app.sort.SortOrder
import app.files.FileNode
import app.sharing.ViewFinder.openWith as openFileWith
import app.sharing.ViewFinder.shareFile
import util.styleRefreshLayout
import ui.menu.FileContextMenuInfo
import app.hook.ExtendedCounterState

/**
 * Abstract base for a file-list screen. Subclasses supply the RecyclerView, refresh layout,
 * toolbar, progress bar, view model and presenter, and this class wires menus, the context menu,
 * back presses, the view mode and view holders to the presenter's FileListController. Nearly every
 * handler casts getPresenter().controller() to FileListController and reaches a fragment again
 * through controller.host().view(). Those casts throw ClassCastException unless the controller is
 * a FileListController whose host view is a BaseFileListFragment.
 */
abstract class BaseFileListFragment<
        F : FileNode,
        V : FileBrowserViewModel,
        M : HomeComponent,
        VB : ViewBinding,
        > : BaseBindingFragment<VB>(), HomeAdapterFactory {

    /**
     * Set in onCreate. onHiddenChanged toggles its enabled flag so that a hidden list stops taking
     * back presses.
     */
    var backPressCallback: OnBackPressedCallback? = null
    @JvmField var activityLauncher: OnBackPressedCallback? = null

    /**
     * Stays null until a subclass assigns it. While it is null, submitItems and the view-mode
     * switch skip the adapter through their safe calls.
     */
    @JvmField var adapter: ItemAdapter<F>? = null

    /**
     * createPresenter runs once, on the first read, so the subclass must be able to build it by
     * then. getPresenter and getComponent return this same instance, and Java callers see the
     * getter as presenterValue.
     */
    @get:JvmName("presenterValue") val presenter: M by lazy(::createPresenter)
    /**
     * getDataViewModel runs once, on the first getViewModel or getFilesViewModel call, and that
     * instance is reused afterwards.
     */
    private val viewModel = lazy(::getDataViewModel)
    /**
     * Reading it goes through mvpView, which casts parentFragment to HomeView. It therefore only
     * works while this fragment sits inside that home fragment.
     */
    private val parentPresenter = lazy { mvpView }
    /**
     * Filled by select-all only when it is null, so repeated select-all taps reuse the running
     * action mode.
     */
    @JvmField var actionMode: ActionMode? = null

    /** The list's component (its presenter), as the row clicks reach its controller. */
    fun getComponent(): M = presenter
    /**
     * One ActionModeCallback per fragment, made on first use and handed to every
     * startSupportActionMode call.
     */
    @JvmField val actionModeCallback = lazy { ActionModeCallback(this) }
    /** The rows' date formatter (ProviderLambda's index 1), made on first read. */
    @JvmField val stateHolder: Lazy<Any> = lazy { ProviderLambda(this, 1).invoke() as Any }

    /**
     * The callback is registered with this fragment as lifecycle owner, so it goes away when the
     * fragment is destroyed. A back press navigates up through the controller instead of leaving
     * the screen.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            (getPresenter().controller() as FileListController).onNavigateUp()
        }
    }

    /**
     * Only request code 21 is handled here. Other results just pass through to super.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val controller = getPresenter().controller() as FileListController
        // 21: result of the system delete request for pending files
        if (requestCode == 21) {
            // -1 is Activity.RESULT_OK. Pending files leave the repository only when the request
            // was approved, but the pending list is cleared either way, so a refused request
            // leaves no entries behind for the next one.
            if (resultCode == -1) {
                for (deletion in (controller.host().view() as BaseFileListFragment<*, *, *, *>).getViewModel().pendingDeletions) {
                    (controller.host().view() as BaseFileListFragment<*, *, *, *>).getViewModel().fileRepository.remove(deletion.file)
                }
            }
            (controller.host().view() as BaseFileListFragment<*, *, *, *>).getViewModel().pendingDeletions.clear()
        }
    }

    /**
     * menuInfo must be a FileContextMenuInfo, or the cast throws. Its item must be a FileListItem,
     * or an IllegalStateException is thrown. Handled ids return true, and unknown ids return false
     * so other handlers may take them.
     */
    final override fun onContextItemSelected(item: MenuItem): Boolean {
        val info = item.menuInfo as FileContextMenuInfo
        val listItem = info.item
        if (listItem !is FileListItem) throw IllegalStateException("item is not type T.")
        val file = listItem.file

        when (item.itemId) {
            // Selection mode is started before this row is marked, so the row becomes the first
            // selected item of the new mode.
            R.id.action_select -> {
                (getPresenter().controller() as FileListController).startSelection()
                (getPresenter().controller() as FileListController).setItemSelected(listItem, true)
            }

            // Deleting one row goes through the same confirmation dialog as a multi-row delete,
            // with a one-element list, so the single-file message is shown.
            R.id.action_delete -> {
                val controller = getPresenter().controller() as FileListController
                (controller.host().view() as BaseFileListFragment<*, *, *, *>).confirmDelete(listOf(listItem))
            }

            R.id.action_share -> {
                val controller = getPresenter().controller() as FileListController
                shareFile((controller.host().view() as BaseFileListFragment<*, *, *, *>).requireContext(), file)
            }

            R.id.action_open_with -> {
                val controller = getPresenter().controller() as FileListController
                openFileWith((controller.host().view() as BaseFileListFragment<*, *, *, *>).requireContext(), file)
            }

            R.id.action_rename -> {
            }

            R.id.action_get_info -> {
                (getPresenter().controller() as FileListController).host().helper.presenterEvents.openInfo(file)
            }

            R.id.action_show_in_file -> {
                (getPresenter().controller() as FileListController).showInFolder(file)
            }

            // Opening wraps the file in a FileSelection whose list holds only that file.
            R.id.action_open -> {
                (getPresenter().controller() as FileListController).openFile(FileSelection(file, listOf(file)))
            }

            else -> return false
        }

        return true
    }

    /**
     * If the search item's action view is not a SearchView, no query listener is attached and
     * searching does nothing here.
     */
    fun initSearchView(menu: Menu) {
        val v = menu.findItem(R.id.action_search).actionView
        if (v != null && v is SearchView) {
            v.setOnQueryTextListener(QueryListener(this, 0))
        }
    }

    /**
     * Shared by toolbar clicks (through MenuClickListener) and by action-mode items (through
     * onActionItemSelected). It returns true when it handled the item. Search, the sort-by parent
     * and unknown ids return false, leaving them to default handling.
     */
    fun handleOptionsItem(item: MenuItem?): Boolean {
        // True when the toolbar config has a toolbar. Only then is the toolbar fetched and the
        // clicked item's checked state updated here.
        val isMamMode = getToolbarConfig().hasToolbar
        val mHomeController = getPresenter().controller()
        var tb: Toolbar? = null
        if (isMamMode) {
            tb = getToolbar()
        }
        // Null without a toolbar. updateViewModeItem then skips the grid-columns item and only
        // changes the clicked item.
        val tbMenu = tb?.menu

        when (item?.itemId) {
            android.R.id.home -> {
                (getPresenter().controller() as FileListController).onNavigateUp()
            }

            R.id.action_refresh -> {
                (getPresenter().controller() as FileListController).refresh(false)
            }

            R.id.action_search -> {
                return false
            }

            // The mode is flipped before styles and items are rebuilt, so the ListMove snapshot,
            // the layout manager and the adapter all see the new mode.
            R.id.action_view_mode -> {
                val fragment = (mHomeController as FileListController).host().view() as BaseFileListFragment<*, *, *, *>
                val vm = fragment.getViewModel()
                // The mode toggles: GRID_VIEW becomes LIST_VIEW, and LIST_VIEW becomes GRID_VIEW.
                val viewMode = when (vm.currentLayoutMode()) {
                    LayoutMode.GRID_VIEW -> LayoutMode.LIST_VIEW

                    LayoutMode.LIST_VIEW -> LayoutMode.GRID_VIEW
                }
                vm.setLayoutMode(viewMode)
                vm.refreshItemStyles()

                vm.updateItems()

                // Built from the items just rebuilt by updateItems, so the adapter's
                // onLayoutChanged gets rows for the new mode.
                val move = ListMove(vm.items)

                fragment.apply {
                    applyViewMode(getViewModel().currentLayoutMode())

                    adapter?.onLayoutChanged(move)
                }

                // item is non-null here, because its itemId matched a non-null id above.
                updateViewModeItem(tbMenu, item!!, fragment.getViewModel().currentLayoutMode())

            }

            R.id.action_select -> {
                (mHomeController as FileListController).startSelection()
            }

            // An action mode is started only if none is running. If getActionBarHost() or its
            // delegate is null, actionMode stays null, but all rows are still selected.
            R.id.action_select_all -> {
                val controller = mHomeController as FileListController
                val fragment = controller.host().view() as BaseFileListFragment<*, *, *, *>
                if (fragment.actionMode == null) {
                    fragment.actionMode = fragment.getActionBarHost()?.delegate?.startSupportActionMode(fragment.actionModeCallback.value)
                }
                (controller.host().view() as BaseFileListFragment<*, *, *, *>).let { mFragment ->
                    val vm = mFragment.getViewModel()
                    // Selection mode is switched on before selectAll(true) builds the rows. The
                    // rows are handed to the adapter, and the controller is told the selection
                    // changed.
                    vm.selectionMode.updateValue(true)
                    val items = vm.selectAll(true)
                    (controller.host().view() as BaseFileListFragment<*, *, *, *>).submitItems(items, false)
                    controller.onSelectionChanged()
                }
            }

            // Toggles hidden-file visibility. The checkbox is then set from the view model's value
            // rather than from the local flag.
            R.id.action_show_hidden_files -> {
                ((mHomeController as FileListController).host().view() as BaseFileListFragment<*, *, *, *>).getViewModel().let { vm ->
                    val showHidden = !vm.isShowHiddenFiles()
                    val settings = vm.settings
                    vm.setShowHiddenFiles(showHidden)
                    if (isMamMode) {
                        item?.isChecked = getViewModel().isShowHiddenFiles()
                    }

                }
            }

            // Flips the order, re-sorts, rebuilds the rows and pushes them to the adapter. With a
            // toolbar, the checkbox shows the new reverse state.
            R.id.action_sort_reverse_order -> {
                val fragment = (mHomeController as FileListController).host().view() as BaseFileListFragment<*, *, *, *>
                fragment.getViewModel().let { vm ->
                    vm.setReverseOrder(!vm.isReverseOrder())
                    vm.sortItems(true)
                    vm.updateItems()
                    fragment.submitItems(vm.items, false)
                    if (isMamMode) {
                        item?.isChecked = getViewModel().isReverseOrder()
                    }
                }
            }

            R.id.action_sort_reorder -> {

                (mHomeController as FileListController).reorder()
            }

            // Each sort item hands its SortOrder to the controller. With a toolbar, the clicked
            // item alone is checked here.
            R.id.action_sort_by_name -> {

                (mHomeController as FileListController).setSortOrder(SortOrder.BY_NAME)
                if (isMamMode) {
                    item?.isChecked = true
                }

            }
            R.id.action_sort_by_path -> {
                (mHomeController as FileListController).setSortOrder(SortOrder.BY_PATH)
                if (isMamMode) {
                    item?.isChecked = true
                }


            }
            R.id.action_sort_by_date_modified -> {
                (mHomeController as FileListController).setSortOrder(SortOrder.BY_DATE_MODIFIED)
                if (isMamMode) {
                    item?.isChecked = true
                }

            }
            R.id.action_sort_by_file_size -> {
                (mHomeController as FileListController).setSortOrder(SortOrder.BY_FILE_SIZE)
                if (isMamMode) {
                    item?.isChecked = true
                }

            }
            R.id.action_sort_by_mime_type -> {
                (mHomeController as FileListController).setSortOrder(SortOrder.BY_MIME_TYPE)
                    if (isMamMode) {
                        item?.isChecked = true
                    }
            }
            R.id.action_sort_by_duration -> {
                (mHomeController as FileListController).setSortOrder(SortOrder.BY_DURATION)
                if (isMamMode) {
                    item?.isChecked = true
                }

            }
            R.id.action_sort_by_resolution -> {
                (mHomeController as FileListController).setSortOrder(SortOrder.BY_RESOLUTION)
                if (isMamMode) {
                    item?.isChecked = true
                }

            }
            // Each column-count item hands its GridColumns value to the controller and, with a
            // toolbar, checks the clicked item.
            R.id.action_grid_columns_one -> {
                (mHomeController as FileListController).setGridColumns(GridColumns.ONE)
                if (isMamMode) {
                    item?.isChecked = true
                }

            }
            R.id.action_grid_columns_two -> {
                (mHomeController as FileListController).setGridColumns(GridColumns.TWO)
                if (isMamMode) {
                    item?.isChecked = true
                }

            }
            R.id.action_grid_columns_three -> {
                (mHomeController as FileListController).setGridColumns(GridColumns.THREE)
                if (isMamMode) {
                    item?.isChecked = true
                }

            }
            R.id.action_grid_columns_four -> {
                (mHomeController as FileListController).setGridColumns(GridColumns.FOUR)
                if (isMamMode) {
                    item?.isChecked = true
                }

            }
            R.id.action_sort_by -> return false
            else -> {
                return false
            }
        }

        return true
    }

    /**
     * Called from onPrepareActionMenu and onActionBarSetup. Before the view model has loaded, the
     * whole menu is disabled. After loading, the menu is enabled and its checks are synced to the
     * view model: view mode, reverse order, sort order, hidden files, and whether sorting by path
     * is offered.
     */
    fun updateMenuState(menu: Menu) {
        if (getViewModel().isLoaded) {
            setMenuEnabled(menu, true)
            updateMenuIcons(menu)

            val viewModeItem = menu.findItem(R.id.action_view_mode)
            updateViewModeItem(menu, viewModeItem, getViewModel().currentLayoutMode())

            menu.findItem(R.id.action_sort_reverse_order).isChecked = getViewModel().isReverseOrder()

            // The current SortOrder carries its own menuId, so the matching sort item is checked
            // without a lookup table.
            menu.findItem(getViewModel().currentSortOrder().menuId).isChecked = true

            menu.findItem(R.id.action_show_hidden_files).isChecked = getViewModel().isShowHiddenFiles()
            menu.findItem(R.id.action_sort_by_path).isVisible = getViewModel().canSortByPath()
        } else {
            setMenuEnabled(menu, false)
        }
    }

    fun getPresenter(): M = presenter
    /**
     * Casts parentFragment to HomeView and returns that fragment's presenter. The cast throws when
     * the parent is anything else.
     */
    val mvpView get() = (parentFragment as HomeView).presenter

    /**
     * While the fragment is hidden, back presses are not taken and any running selection is
     * finished. Showing the fragment again re-enables the back callback.
     */
    final override fun onHiddenChanged(hidden: Boolean) {
        backPressCallback?.isEnabled = !hidden
        if (hidden) {
            (getPresenter().controller() as FileListController).finishSelection()
        }
    }

    fun getViewModel(): V = viewModel.value

    /** The list's view model, as the info loaders (LoadTask) read it. */
    fun getFilesViewModel(): V = viewModel.value

    /**
     * Always passes false to the adapter's setItems, whatever isSubmit holds. It does nothing
     * while adapter is null.
     */
    fun submitItems(items: ArrayList<*>, isSubmit: Boolean) {
        adapter?.setItems(items, false)
    }

    abstract fun getProgressBar(): ProgressBar

    /** The first-load progress bar, which the list hides once it is built. */
    fun getEmptyView(): ProgressBar = getProgressBar()

    /**
     * The message depends on the count. With one item it names the file by its displayName().
     * Otherwise it shows the count, for example 3 items gives "3" in the plural string. The dialog
     * is cancelable, so dismissing it deletes nothing; OK hands the same list to
     * DialogClickListener.
     */
    fun confirmDelete(items: List<FileListItem>) {

        val msg = if (items.size == 1) {
            getString(
                R.string.file_options_msg_delete_file_confirm,
                items.first().file.displayName()
            )

        } else {
            getString(R.string.file_options_msg_delete_files_confirm, "${items.size}")

        }

        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.action_delete)
        builder.setMessage(msg)
        builder.setCancelable(true)
        builder.setPositiveButton(R.string.button_action_ok, DialogClickListener(this, items, 2))
            .setNegativeButton(android.R.string.cancel, DismissClickListener(5))
            .show()
    }

    /**
     * A new layout manager is made on every call. List mode uses zero padding and a
     * LinearLayoutManager. Grid mode uses the grid horizontal margin on both sides and a
     * GridLayoutManager with the view model's current column count, so a changed count takes
     * effect on the next call.
     */
    fun applyViewMode(viewMode: LayoutMode) {
        val lm: RecyclerView.LayoutManager = when (viewMode) {
            LayoutMode.LIST_VIEW -> {
                getRecyclerView().setPadding(0, 0, 0, 0)
                LinearLayoutManager(activity)
            }

            LayoutMode.GRID_VIEW -> {
                getRecyclerView().apply {
                    val padding = dimenPx(R.dimen.grid_view_horizontal_margin)
                    setPadding(padding, 0, padding, 0)
                }
                val context = activity
                val gridColumns = getViewModel().currentGridColumns().count
                GridLayoutManager(context, gridColumns)
            }
        }

        getRecyclerView().layoutManager = lm
    }

    /**
     * The grid-columns item is shown only in grid mode, where the current column choice is also
     * checked. The view-mode item's icon and title show the mode a tap switches to: in list mode
     * it offers grid, and in grid mode it offers list.
     */
    fun updateViewModeItem(menu: Menu?, viewModeItem: MenuItem, viewMode: LayoutMode) {
        menu?.findItem(R.id.action_grid_columns)?.isVisible = viewMode == LayoutMode.GRID_VIEW

        if (viewMode == LayoutMode.GRID_VIEW) {
            val gridColumns = getViewModel().currentGridColumns()
            val columnsMenuItem = when (viewMode) {
                LayoutMode.GRID_VIEW -> menu?.findItem(gridColumns.menuId)
                LayoutMode.LIST_VIEW -> null
            }
            columnsMenuItem?.isChecked = true
        }

        when (viewMode) {
            LayoutMode.LIST_VIEW -> {
                viewModeItem.apply {
                    setIcon(R.drawable.ic_grid_view)
                    setTitle(R.string.action_view_mode_grid)
                }
            }

            LayoutMode.GRID_VIEW -> {
                viewModeItem.apply {
                    setIcon(R.drawable.ic_list_view)
                    setTitle(R.string.action_view_mode_list)
                }
            }
        }
    }

    /**
     * Every observer and subscription below uses the host fragment as lifecycle owner, so each
     * lives as long as the fragment rather than its view. The preferences are registered with the
     * presenter's delegate before attachView and start, so start runs with the view attached.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = this

        val controller = getPresenter().controller() as FileListController
        val fragment = controller.host().view() as BaseFileListFragment<*, *, *, *>
        val vm = fragment.getViewModel()
        vm.selectionMode.observe(fragment, controller.refreshingObserver)
        vm.searchActiveData.observe(fragment, controller.refreshEnabledObserver)
        val events = vm.events
        events.bus.deleteBus.subscribe(fragment, controller.fileRemovedHandler)
        events.channels.itemRemoved.subscribe(fragment, controller.categoryContentHandler)
        events.channels.folderRemoved.subscribe(fragment, controller.categoryOptionHandler)
        events.channels.itemsAdded.subscribe(fragment, controller.categoryListHandler)
        events.channels.folderItemsAdded.subscribe(fragment, controller.categoryAddHandler)
        // Any change to the refresh preference reloads the list through refresh(false).
        vm.refreshPreference.value.liveData.observe(fragment) { controller.refresh(false) }

        // The progress bar shows only until the view model has loaded. A view rebuilt after
        // loading starts with it hidden.
        fragment.getProgressBar().visibility = if (!vm.isLoaded) View.VISIBLE else View.GONE
        // Tells the RecyclerView that adapter content changes don't resize it, so it can skip
        // relayout of itself on item updates.
        getRecyclerView().setHasFixedSize(true)

        getSwipeRefreshLayout().run {
            styleRefreshLayout(this)
            // Pull-to-refresh uses the same MenuClickListener class as the toolbar's menu clicks.
            setOnRefreshListener(MenuClickListener(scope))
        }

        // Register the settings the presenter reacts to, then attach the view and start loading
        (getPresenter().controller() as FileListController).apply {
            val delegate = presenterDelegate
            val owner = delegate.owner
            val ownerViewModel = (owner.host().view() as BaseFileListFragment<*, *, *, *>).getViewModel()
            delegate.observePreference(ownerViewModel.sortOrderPreference.value)
            delegate.observePreference(ownerViewModel.reverseOrderPreference.value)
            delegate.observePreference(ownerViewModel.showHiddenPreference.value)
            delegate.observePreference(ownerViewModel.gridColumnsPreference.value)
            delegate.observePreference(ownerViewModel.layoutModePreference.value)
            delegate.observePreference(ownerViewModel.thumbnailPreference.value)
            delegate.observePreference(ownerViewModel.refreshPreference.value)
            // The selectedItemId value is cast to ExtendedCounterState before it is observed, and
            // the cast throws if it holds another type.
            delegate.observePreference(ownerViewModel.selectedItemId.value as ExtendedCounterState)
            // Attached only after all the preferences above are observed, so start() runs with the
            // view and the observers in place.
            delegate.attachView(owner.host().view() as BaseFileListFragment<*, *, *, *>)
            start()
        }

    }

    /**
     * requireView() throws if the fragment has no view, so this may only be called between
     * onViewCreated and view destruction.
     */
    final override fun showSnackbar(msg: String, duration: Int) {
        com.google.android.material.snackbar.Snackbar.make(requireView(), msg, duration).show()
    }

    /**
     * The toolbar the base class sets up is the one the subclass returns from getToolbarView.
     */
    final override fun createToolbar(): Toolbar? = getToolbarView()
    /**
     * When the action mode goes away, the controller ends selection so rows lose their selected
     * state.
     */
    final override fun onActionChanged(show: Boolean) {
        if (!show) {
            (getPresenter().controller() as FileListController).finishSelection()
        }
    }

    /**
     * Action-mode items share the toolbar's handler, so select-all, sort and view-mode work the
     * same in both places.
     */
    final override fun onActionItemSelected(item: MenuItem) = handleOptionsItem(item)

    /**
     * The search item in the action-mode menu gets the same query listener as the toolbar's search
     * item.
     */
    final override fun onCreateActionMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateActionMenu(menu, inflater)
        initSearchView(menu)
    }

    final override fun onPrepareActionMenu(menu: Menu) {
        updateMenuState(menu)
    }

    /**
     * Without a toolbar, nothing is set up. With one, its navigation icon, search view, menu
     * state, navigation-up click and item clicks are wired.
     */
    final override fun onActionBarSetup() {
        getToolbar()?.let {
            applyNavigationIcon()
            initSearchView(it.menu)
            updateMenuState(it.menu)
            it.setNavigationOnClickListener {
                (getPresenter().controller() as FileListController).onNavigateUp()
            }
            it.setOnMenuItemClickListener(MenuClickListener(this))
        }
    }

    /**
     * Finds the ViewMode whose viewType matches. LIST builds a FileItemView, and the four grid
     * modes build a CheckableFileItemHolder for that mode. Any other ViewMode, or a viewType that
     * matches none, throws NoWhenBranchMatchedException.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseItemHolder<*> {
        for (index in ViewMode.VALUES) {
            if (index.viewType == viewType) {

                return when (index) {
                    ViewMode.LIST -> FileItemView(parent, getPresenter(), ViewMode.LIST)
                    ViewMode.GRID_2, ViewMode.GRID_3,
                    ViewMode.GRID_4, ViewMode.GRID_5
                    -> CheckableFileItemHolder(parent, getPresenter(), index)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        throw NoWhenBranchMatchedException()
    }

    /**
     * Inflates the per-file menu and styles it. The chosen entry comes back through
     * onContextItemSelected.
     */
    final override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)

        (activity?.menuInflater)?.run {
            inflate(R.menu.main_home_categories_files_item, menu)
        }
        styleContextMenu(menu)
    }

    /** A count put into a string resource (the action mode's "n selected" title). */
    fun formatCount(resId: Int, count: Int): String = getString(resId, count)

    /** The list's title: the folder or category the rows come from. */
    fun setTitle(title: String) {
        // Does nothing when there is no toolbar.
        getToolbar()?.title = title
    }

    /**
     * The subclass's RecyclerView. applyViewMode sets its padding and layout manager, and
     * onViewCreated marks it fixed-size.
     */
    abstract fun getRecyclerView(): RecyclerView
    /**
     * Styled and given a refresh listener in onViewCreated.
     */
    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout
    abstract fun getToolbarView(): MaterialToolbar
    /**
     * Called once, lazily, by getViewModel.
     */
    abstract fun getDataViewModel(): V
    /**
     * Called once, lazily, when presenter is first read.
     */
    abstract fun createPresenter(): M

    companion object {
        const val DEFAULT_MODE = 0
    }
}
