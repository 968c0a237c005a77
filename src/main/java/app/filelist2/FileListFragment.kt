/*
 * Hosts the file browser screen: a ViewPager2 of storage and folder pages with tabs, a toolbar or
 * options menu for layout, sorting, hidden files and selection, and a context menu of actions on
 * one file. Private wrappers over FileBrowsePresenter's setting lazies give the menu typed reads
 * of stored values and a single write path. Actions on the shown list reach the current page's
 * ViewerPresenter, found by fragment tag. Most work goes to holder.controller, which onCreate
 * wires to the presenter's LiveData and event streams; onViewCreated then builds the pager, marks
 * loading and starts the controller.
 */
package app.filelist2

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.dravavel.fileall.R
import com.dravavel.fileall.MainActivity
import com.dravavel.fileall.ui.main.file.mvp.MVP
import com.dravavel.suite.event.EventBus

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator

import app.state3.ScreenState as AccessState
import access.StorageMonitorImpl
import actionbar.ActionBarConfig
import androidx.appcompat.view.ActionMode
import app.ui.base.BaseBindingFragment
import binding.FileListView
import app.browse.BrowseListener
import app.browse.FunctionObserver as CallbackObserver
import app.browse.FileBrowsePresenter
import app.browse.FileOperationAction
import app.browse.MenuRefreshAction as PresenterCallback
import browse.PresenterFileCallback
import app.browse.TaskTypes
import builder.BaseDialogBuilder
import app.grid.GridColumns
import app.sharing.ViewFinder
import app.grid.LayoutMode
import app.permissions.PermissionTipsHolder
import app.filebrowser2.FileItem
import app.filebrowser2.ViewerPresenter
import app.ui.dialog.InputDialog
import ui.menu.FileContextMenuInfo
import permission.StorageAccess
import app.selection.FileSelection
import app.sort.SortOrder
import source.LocalFileSource
import ui.ImageLoader
import util.Helpers
import app.hook.ExtendedCounterState
import app.settings2.SettingsHolder

// The toolbar's settings under the names the menu reads: FileBrowsePresenter's setting lazies by
// BrowseLazyProvider kind (1 grid columns, 2 view mode, 3 show hidden, 5 sort order) and the
// reverse order (SettingsHolder.sortDescendingSetting, loaded like the others). value is the
// setting's state (liveData posts each change), value.current.value its stored value; writes go
// through SettingsHolder.setSettingValue (preferences.set).
private class SettingValue<T>(private val state: ExtendedCounterState) {
    /**
     * The cast is unchecked, so a T that does not match the stored value only fails with
     * ClassCastException where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    val value: T get() = state.settings.value as T
}
private class ToolbarSetting<T>(state: ExtendedCounterState) {
    val liveData = state.liveData
    val current = SettingValue<T>(state)
}
/**
 * The given lazy is forced only when the returned lazy is first read; if it holds anything other
 * than an ExtendedCounterState, that read throws ClassCastException.
 */
private fun <T> toolbarSetting(state: Lazy<*>) = lazy { ToolbarSetting<T>(state.value as ExtendedCounterState) }
/**
 * These getters build a new Lazy on every access, so nothing is cached between reads: each
 * value.current.value goes back to the setting's state and sees the latest write.
 */
private val FileBrowsePresenter.gridColumns get() = toolbarSetting<GridColumns>(gridState)
private val FileBrowsePresenter.viewMode get() = toolbarSetting<LayoutMode>(settingsLazy)
private val FileBrowsePresenter.showHiddenFiles get() = toolbarSetting<Boolean>(toolbarLazy)
private val FileBrowsePresenter.sortBy get() = toolbarSetting<SortOrder>(sortState)
/**
 * Because the getter builds a fresh lazy each time, settingsHolder.register runs again on every
 * read of reverseOrder.value.
 */
private val FileBrowsePresenter.reverseOrder
    get() = toolbarSetting<Boolean>(lazy { settingsHolder.sortDescendingSetting.value.also { settingsHolder.register(it) } })
private val FileBrowsePresenter.preferences get() = settingsHolder
private val SettingsHolder.showHiddenPref get() = showHiddenSetting
private val SettingsHolder.viewModePref get() = viewModeSetting
private val SettingsHolder.reverseOrderPref get() = sortDescendingSetting
/**
 * The setting is cast to ExtendedCounterState before the write, so passing anything else throws
 * ClassCastException instead of being ignored.
 */
private fun SettingsHolder.set(setting: Any?, value: Any?) = setSettingValue(setting as ExtendedCounterState, value)
private val GridColumns.menuItemId get() = menuId
private val SortOrder.menuItemId get() = menuId
// The file list the toolbar acts on is the folder page shown now (the pager's current page, which
// FragmentStateAdapter tags "f" + its item id): its ViewerPresenter; on the storage page there is
// none and the list actions do nothing. Refresh reloads it, select all / select flag its rows,
// reorder sorts it again and shows the new order.
private val AppState.fileList: ViewerPresenter?
    get() {
        val pager = fragment.requireBinding().viewPager
        // ViewPager2's FragmentStateAdapter adds page fragments under this tag. If the current
        // page has not been created or restored yet, the lookup returns null and so does fileList.
        val page = fragment.childFragmentManager.findFragmentByTag("f" + fragment.pagerAdapter.getItemId(pager.currentItem))
        // Pages that are not FileDirFragment, or that have no presenter yet, also give null.
        return (page as? app.browser.FileDirFragment)?.presenter?.selection
    }
/**
 * Each wrapper does nothing on a null receiver, so toolbar actions used on the storage page are
 * silent no-ops.
 */
private fun ViewerPresenter?.refresh() { this?.refreshSilently(false) }
/**
 * With flagged true every file in the list is flagged; false clears every flag.
 */
private fun ViewerPresenter?.selectAll(flagged: Boolean, visibleOnly: Boolean) { this?.setAllFilesFlagged(flagged) }
private fun ViewerPresenter?.select(item: FileItem) { this?.setItemFlagged(item, true) }
private fun ViewerPresenter?.startReorder() { this?.reloadFiles() }

/**
 * Screen fragment that owns the pager, the toolbar or options menu, and the file context menu. It
 * keeps little state of its own: menu check marks are read from stored settings, and selection,
 * tasks and dialogs are handed to holder.controller.
 */
class FileListFragment : BaseBindingFragment<FileListView>(), BrowseListener, MVP.View {
    val layoutRes = R.layout.main_file_frag
    @JvmField val toolbarConfig = ActionBarConfig.create(R.menu.main_file, R.string.title_file)
    /**
     * The fields built by TabContentFactory are created on first read and cast to the needed type;
     * a factory kind that returns another type throws ClassCastException at that first read.
     */
    private val appState by lazy { TabContentFactory(this, 3).invoke() as AppState }
    @JvmField
    var actionMode: ActionMode? = null
    val viewModel: FileBrowsePresenter by lazy { TabContentFactory(this, 7).invoke() as FileBrowsePresenter }
    val pagerAdapter by lazy { TabContentFactory(this, 4).invoke() as PagerStateAdapter }
    @JvmField
    val tabStrategy = TabTitleStrategy(this)
    val tabMediator by lazy { TabContentFactory(this, 6).invoke() as TabLayoutMediator }
    val menuItemListener = FragmentMenuClickListener(this)
    val pageChangeCallback = PageChangeListener(this)
    @JvmField
    val lazyHolder = lazy(TabContentFactory(this, 0))
    @JvmField
    var permissionTips: PermissionTipsHolder? = null
    @JvmField
    val copyToModeCallback = lazy(TabContentFactory(this, 1))
    @JvmField
    val moveToModeCallback = lazy(TabContentFactory(this, 2))
    @JvmField
    val selectModeCallback = lazy(TabContentFactory(this, 5))
    /**
     * Set by bindView and read through getViewBinding; null before a view exists.
     */
    var binding: FileListView? = null

    companion object {
        const val initialTab = 0
    }

    @JvmField
    var backCallback: OnBackPressedCallback? = null

    /**
     * The view is inflated without attaching it to the container, leaving attachment to the
     * fragment machinery, and then wrapped in the generated binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FileListView.bind(inflater.inflate(layoutRes, container, false))

    override fun bindView(binding: ViewBinding?) {
        this.binding = binding as FileListView?
    }

    override fun getViewBinding(): ViewBinding? = binding

    override fun getHolder(): AppState = appState

    override fun getConfig(): ActionBarConfig = toolbarConfig

    override fun getLayoutId(): Int = layoutRes

    override fun createToolbar(): Toolbar = requireBinding().titleToolbar

    override fun onActionBarSetup() {
        // On the toolbar path the menu is wired here once: a search listener, the current check
        // marks, and a click listener that routes to handleToolbarItem.
        getToolbar()?.let { toolbar ->
            val searchItem = toolbar.menu.findItem(R.id.action_search)
            (searchItem.actionView as? SearchView)?.let {
                it.setOnQueryTextListener(SearchQueryListener(this))
            }
            refreshMenu(toolbar.menu)
            toolbar.setOnMenuItemClickListener(FragmentMenuClickListener(this))
        }
    }

    /**
     * On the options-menu path the search listener is attached each time the menu is created;
     * check marks come later from onPrepareActionMenu.
     */
    override fun onCreateActionMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateActionMenu(menu, inflater)
        val searchItem = menu.findItem(R.id.action_search)
        (searchItem.actionView as? SearchView)?.let {
            it.setOnQueryTextListener(SearchQueryListener(this))
        }
    }

    override fun onPrepareActionMenu(menu: Menu) {
        refreshMenu(menu)
    }

    /**
     * Leaving the action-bar action state also ends any open action mode, so a selection does not
     * outlive it.
     */
    override fun onActionChanged(active: Boolean) {
        if (!active) {
            holder.controller.finishActionMode()
        }
    }

    override fun onActionItemSelected(item: MenuItem): Boolean {
        return handleToolbarItem(item)
    }

    fun refreshOptionsMenu() {
        // With a toolbar the marks are rewritten in place. Otherwise the activity is asked to
        // rebuild its options menu, and the marks come back through onPrepareActionMenu.
        if (getConfig().useToolbar) {
            getToolbar()?.let { refreshMenu(it.menu) }
        } else {
            activity?.invalidateOptionsMenu()
        }
    }

    fun refreshMenu(menu: Menu) {
        // Until the presenter is ready, and while it is busy, every item is hidden and the
        // show-hidden option is marked unavailable, so no setting can change mid-task.
        if (!viewModel.isReady || viewModel.isBusy()) {
            viewModel.showHiddenOptionVisible = false
            ImageLoader.setItemsVisible(menu, false)
            return
        }
        ImageLoader.setItemsVisible(menu, true)
        viewModel.showHiddenOptionVisible = true
        ImageLoader.prepareItems(menu)
        // Each check mark is set from the stored value, not from the last click. For example,
        // stored sort BY_DATE_MODIFIED with reverse true checks that sort item and the reverse
        // item.
        val viewModeItem = menu.findItem(R.id.action_view_mode)
        updateViewModeItem(menu, viewModeItem, viewModel.viewMode.value.current.value)
        menu.findItem(R.id.action_sort_reverse_order).isChecked =
            viewModel.reverseOrder.value.current.value
        menu.findItem(viewModel.sortBy.value.current.value.menuItemId).isChecked = true
        menu.findItem(R.id.action_show_hidden_files).isChecked =
            viewModel.showHiddenFiles.value.current.value
    }

    /**
     * Returns true when the item was handled. It returns false for a null item, for search (its
     * SearchView handles expansion) and for the sort and column submenu parents, so the system
     * opens their submenus.
     */
    fun handleToolbarItem(item: MenuItem?): Boolean {
        // Check marks are set by hand only on the toolbar path; on the options-menu path
        // refreshMenu sets them when the menu is prepared again.
        val checkable = toolbarConfig.useToolbar
        val controller = holder.controller
        if (item == null) return false
        when (item.itemId) {
            R.id.action_search -> return false
            R.id.action_refresh -> controller.view.fileList.refresh()
            R.id.action_show_hidden_files -> {
                val model = controller.view.fragment.viewModel
                // The toggle negates the stored value, not the item's check state. Stored false
                // writes true, and the mark is then set from a fresh read of the setting.
                val showHidden = !model.showHiddenFiles.value.current.value
                val preferences = model.preferences
                preferences.set(preferences.showHiddenPref.value, showHidden)
                if (checkable) item.isChecked = viewModel.showHiddenFiles.value.current.value
            }

            R.id.action_view_mode -> {
                val menu = if (checkable) getToolbar()?.menu else null
                val model = controller.view.fragment.viewModel
                // Toggle between list and grid layout
                val nextMode = when (model.viewMode.value.current.value) {
                    LayoutMode.LIST_VIEW -> LayoutMode.GRID_VIEW
                    LayoutMode.GRID_VIEW -> LayoutMode.LIST_VIEW
                    else -> throw NoWhenBranchMatchedException()
                }
                val preferences = model.preferences
                preferences.set(preferences.viewModePref.value, nextMode)
                // Without a toolbar the menu is null, so only this item's icon and title change;
                // column marks wait for refreshMenu.
                updateViewModeItem(menu, item, model.viewMode.value.current.value)
            }

            R.id.action_select -> {
                // Enters selection mode with nothing flagged and the count shown as cleared; rows
                // are flagged later by the user.
                controller.updateActionMode(TaskTypes.second)
                controller.clearSelection()
                controller.updateSelectedCount()
            }

            R.id.action_select_all -> {
                controller.updateActionMode(TaskTypes.second)
                controller.clearSelection()
                controller.updateSelectedCount()
                // Flags run only after the old selection is cleared. On the storage page fileList
                // is null, so nothing is flagged.
                controller.view.fileList.selectAll(true, true)
            }

            R.id.action_sort_reverse_order -> {
                val model = controller.view.fragment.viewModel
                // Works the same way as show hidden: the stored flag is negated and written, then
                // read back for the check mark.
                val reverse = !model.reverseOrder.value.current.value
                val preferences = model.preferences
                preferences.set(preferences.reverseOrderPref.value, reverse)
                if (checkable) item.isChecked = viewModel.reverseOrder.value.current.value
            }

            R.id.action_sort_reorder -> {
                // Reloads the current page's files so they are listed again in the stored order.
                controller.view.fileList.startReorder()
            }

            R.id.action_sort_by_name -> {
                // Each sort item passes its order to the controller; the radio mark moves here
                // only on the toolbar path.
                controller.setFilter(SortOrder.BY_NAME)
                if (checkable) item.isChecked = true
            }

            R.id.action_sort_by_date_modified -> {
                controller.setFilter(SortOrder.BY_DATE_MODIFIED)
                if (checkable) item.isChecked = true
            }

            R.id.action_sort_by_file_size -> {
                controller.setFilter(SortOrder.BY_FILE_SIZE)
                if (checkable) item.isChecked = true
            }

            R.id.action_sort_by_mime_type -> {
                controller.setFilter(SortOrder.BY_MIME_TYPE)
                if (checkable) item.isChecked = true
            }

            R.id.action_grid_columns_one -> {
                // Column counts go to the controller in the same way as sort orders.
                controller.setDisplayMode(GridColumns.ONE)
                if (checkable) item.isChecked = true
            }

            R.id.action_grid_columns_two -> {
                controller.setDisplayMode(GridColumns.TWO)
                if (checkable) item.isChecked = true
            }

            R.id.action_grid_columns_three -> {
                controller.setDisplayMode(GridColumns.THREE)
                if (checkable) item.isChecked = true
            }

            R.id.action_grid_columns_four -> {
                controller.setDisplayMode(GridColumns.FOUR)
                if (checkable) item.isChecked = true
            }

            R.id.action_sort_by, R.id.action_grid_columns -> return false

            R.id.action_new_folder -> {
                val state = controller.view
                // Nothing opens while the presenter is busy or when there is no current folder,
                // for example on the storage page.
                if (!state.fragment.viewModel.isBusy()) {
                    val fragment = state.fragment
                    val directory = fragment.viewModel.getCurrentFolder()
                    if (directory != null) {
                        val builder = InputDialog(fragment.requireContext())
                        builder.positiveButtonTextRes = R.string.button_action_ok
                        // The pending action carries the target folder and a kind: 1 here creates
                        // a folder, 0 below creates an empty file.
                        builder.pendingAction = PendingFileOperation(fragment, directory, 1)
                        builder.setTitle(R.string.action_new_folder)
                        builder.setNegativeButton(DismissClickListener(2)).show()
                    }
                }
            }

            R.id.action_new_file_empty -> {
                val state = controller.view
                if (!state.fragment.viewModel.isBusy()) {
                    val fragment = state.fragment
                    val directory = fragment.viewModel.getCurrentFolder()
                    if (directory != null) {
                        val builder = InputDialog(fragment.requireContext())
                        builder.positiveButtonTextRes = R.string.button_action_ok
                        builder.pendingAction = PendingFileOperation(fragment, directory, 0)
                        builder.setTitle(R.string.action_new_file_empty)
                        builder.setNegativeButton(DismissClickListener(4)).show()
                    }
                }
            }

            else -> return false
        }
        return true
    }

    fun setItems(items: List<Any?>) {
        val adapter = pagerAdapter
        // The pager's list is replaced in place and the whole adapter is told to redraw; ready is
        // set only afterwards.
        val adapterItems = adapter.items
        adapterItems.clear()
        adapterItems.addAll(items)
        adapter.notifyDataSetChanged()
        adapter.ready = true
        // A storage chosen before the pages existed (BusListener kind 1) opens next, after the
        // caller has moved the pager to the page it filled.
        adapter.pendingStorage?.let { adapter.pendingStorage = null; requireBinding().viewPager.post { app.util.Navigation.openStorage(holder.controller, it) } }
    }

    override fun showMessage(message: String, duration: Int) {
        // The message is anchored to the screen's coordinator layout; duration takes Snackbar's
        // length values.
        Snackbar.make(requireBinding().coordinator, message, duration).show()
    }

    /**
     * A null or empty list is still passed to describeFiles. Confirming with OK hands the same
     * list to DialogClickListener kind 0; cancel only dismisses.
     */
    fun confirmDelete(items: List<*>?) {
        val message = ImageLoader.describeFiles(items, requireContext())
        val builder = BaseDialogBuilder(requireContext())
        builder.setTitle(R.string.action_delete)
        builder.params.message = message
        // Cancelable, so back or an outside tap dismisses the dialog without deleting.
        builder.params.cancelable = true
        builder.setPositiveButton(R.string.button_action_ok, DialogClickListener(this, items, 0))
            .setNegativeButton(DismissClickListener(0)).show()
    }

    override fun onResume() {
        super.onResume()
        val requester = holder.controller.view.fragment.viewModel.permissionRequester
        // A permission request still pending when the fragment resumes is sent again, so it is not
        // lost while the screen was in the background.
        if (requester.current().state() == AccessState.PENDING) {
            requester.request(requester.current())
        }
    }

    fun setProgressVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when
        // loading starts or ends.
        requireBinding().progressBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The item shows the mode a tap switches to. In LIST_VIEW it gets the grid icon and title; in
     * GRID_VIEW with TWO columns the columns group shows, TWO is checked, and the item gets the
     * list icon.
     */
    fun updateViewModeItem(
        menu: Menu?,
        item: MenuItem,
        mode: LayoutMode
    ) {
        // Column choices only apply to the grid layout
        menu?.findItem(R.id.action_grid_columns)?.let { item ->
            item.isVisible = mode == LayoutMode.GRID_VIEW
        }

        if (mode == LayoutMode.GRID_VIEW) {
            val columns = viewModel.gridColumns.value.current.value
            if (mode == LayoutMode.GRID_VIEW) {
                menu?.findItem(columns.menuItemId)?.isChecked = true
            }
        }

        if (mode == LayoutMode.LIST_VIEW) {
            item.setIcon(R.drawable.ic_grid_view)
            item.setTitle(R.string.action_view_mode_grid)
        } else if (mode == LayoutMode.GRID_VIEW) {
            item.setIcon(R.drawable.ic_list_view)
            item.setTitle(R.string.action_view_mode_list)
        }
    }

    fun setActionModeTitle(title: String, isExit: Boolean) {
        // The flag marks when the enabled items change (the count crossing one, a copy or move
        // target): the mode then prepares its menu again; with none open this does nothing.
        actionMode?.setTitle(title)
        if (isExit) actionMode?.invalidate()
    }

    private fun setupTabs() {
        // The adapter must be set before attach, because TabLayoutMediator.attach throws when the
        // ViewPager2 has no adapter.
        val viewPager = requireBinding().viewPager
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = pagerAdapter

        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        tabMediator.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controller = holder.controller
        val state = controller.view
        val fragment = state.fragment
        // Every observer below is bound to the fragment's own lifecycle, not the view's, so each
        // is registered once per fragment and removed when it is destroyed.
        fragment.lifecycle.addObserver(controller.lifecycleObserver)
        val model = state.fragment.viewModel
        model.depth.observe(fragment, controller.onItemClick)
        (model.storageMonitor.value as StorageMonitorImpl).state.observe(fragment, controller.onItemSelect)
        // liveData comes from the shared setting state, so the new ToolbarSetting built on this
        // read still observes the same stream that preference writes post to.
        model.showHiddenFiles.value.liveData.observe(
            fragment,
            CallbackObserver(PresenterCallback(controller, 1))
        )
        model.tasks.events.subscribe(fragment, controller.onStateChange)
        val services = model.fileManager
        services.cache.subscribe(fragment, controller.callback)
        // The pending "show in folder" file; it is set back to null once its row is shown, which is no request.
        (fragment.requireActivity() as MainActivity).getState().savedState.observe(fragment) { if (it != null) controller.onItemLongClick.onChanged(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs are set up first because the pager and tabs must exist before loading or a pending
        // storage can move them.
        setupTabs()
        val vmwcLister = holder.controller
        val state = vmwcLister.view
        state.fragment.setProgressVisible(true)
        vmwcLister.pageLoader.prepare()
        val scanLister = vmwcLister.loadingState
        // Loading is marked here and cleared either right away or when the pending file's result
        // arrives, never both.
        ImageLoader.markLoading(scanLister)

        // A file the activity holds for "show in folder" delays the loaded mark. The local
        // source's pending result is observed once and then handed to the controller with kind 1.
        val pending = (state.fragment.requireActivity() as MainActivity).getState().savedState.value
        if (pending != null) {
            val fragment = state.fragment
            // The cast assumes the presenter's file source is a LocalFileSource and throws
            // otherwise.
            val result = (fragment.viewModel.fileSource() as LocalFileSource).pendingResult
            Helpers.observeOnce(result, fragment, PresenterFileCallback(vmwcLister, pending, 1))
        } else {
            ImageLoader.markLoaded(scanLister)
        }
        // Started last, after the pager, the loading state and any pending file are in place.
        vmwcLister.start()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding the fragment ends its action mode so a selection bar does not stay over another
        // screen.
        if (hidden) {
            holder.controller.finishActionMode()
        }
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        activity?.menuInflater?.inflate(R.menu.main_file_item, menu)

        // Without FileContextMenuInfo the uncompress item keeps its XML visibility; a non-FileItem
        // entry throws.
        if (menuInfo is FileContextMenuInfo) {
            val item = menuInfo.item as? FileItem ?: error("item is not type T.")
            // Only the extension is compared, ignoring case: "ZIP" and "zip" show uncompress,
            // "tar" hides it.
            menu.findItem(R.id.action_uncompress).isVisible =
                "zip".equals(item.file.changeTracker.extension, ignoreCase = true)
        }

        // Copy to storage and move to storage appear only when there is an alternate storage,
        // titled with its label; otherwise they keep their XML state.
        holder.fragment.viewModel.getAlternateStorage()?.let {
            val title = it.getLabel(requireContext())
            menu.findItem(R.id.action_copy_to_storage).apply {
                isVisible = true
                setTitle(
                    getString(
                        R.string.action_copy_to_storage,
                        title
                    )
                )
            }
            menu.findItem(R.id.action_move_to_storage).apply {
                isVisible = true
                setTitle(
                    getString(
                        R.string.action_move_to_storage,
                        title
                    )
                )
            }
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Every item handled here must carry a FileContextMenuInfo holding a FileItem; any other
        // menu info throws ClassCastException, and a non-FileItem entry throws
        // IllegalStateException.
        val fileInfo =
            (item.menuInfo as FileContextMenuInfo).item as? FileItem ?: error("item is not type T.")
        when (item.itemId) {
            R.id.action_select -> {
                val c = holder.controller
                c.updateActionMode(TaskTypes.second)
                c.clearSelection()
                c.updateSelectedCount()
                // Enters selection mode as the toolbar select item does, then flags only this row.
                holder.controller.view.fileList.select(fileInfo)
            }

            R.id.action_delete -> {
                holder.controller.view.fragment.confirmDelete(listOf(fileInfo.file))
            }

            R.id.action_share -> {
                val fragment = holder.controller.view.fragment
                ViewFinder.shareFile(fragment.requireContext(), fileInfo.file)
            }

            R.id.action_open -> {
                val file = fileInfo.file
                // The file is opened as both the current entry and the whole list, so the viewer
                // has a single item.
                holder.controller.openViewer(
                    FileSelection(file, listOf(file))
                )
            }

            R.id.action_open_with -> {
                val fragment = holder.controller.view.fragment
                ViewFinder.openWith(fragment.requireContext(), fileInfo.file)
            }

            R.id.action_rename -> {
                holder.controller.rename(fileInfo)
            }

            R.id.action_compress -> {
                // The flag picks the direction: false compresses, true extracts.
                holder.controller.startArchiveTask(fileInfo, false)
            }

            R.id.action_uncompress -> {
                holder.controller.startArchiveTask(fileInfo, true)
            }

            R.id.action_toggle_hidden -> {
                holder.controller.startCalculateSize(fileInfo.file)
            }

            R.id.action_duplicate -> {
                val c = holder.controller
                val file = fileInfo.file
                // The copy goes into the folder the storage manager reports for the file; if it
                // gives none, nothing happens.
                val parent = c.view.fragment.viewModel.storageManager.getStorageFolder(file)
                if (parent != null) {
                    c.startCopyTask(file, parent)
                }
            }

            R.id.action_copy_to -> {
                val c = holder.controller
                val viewModel = c.view.fragment.viewModel
                // The copy-to source list is reset to just this item before the destination picker
                // opens; move to below uses selectedList in the same way.
                viewModel.historyList.clear()
                viewModel.historyList.add(fileInfo)
                c.updateActionMode(TaskTypes.third)
                c.showCopyTo()
            }

            R.id.action_copy_to_storage -> {
                val c = holder.controller
                val viewModel = c.view.fragment.viewModel
                val currentStorage = viewModel.currentStorage
                val destStorage = viewModel.getAlternateStorage()
                // Both storages are needed. Without access to the destination the transfer is not
                // started: a FileOperationAction is stored on the controller instead, with kind 0
                // for copy and 1 for move.
                if (currentStorage != null && destStorage != null) {
                    val hasAccess = StorageAccess.hasAccess(c, destStorage)
                    val file = fileInfo.file
                    if (hasAccess) {
                        c.startTransferTask(file, currentStorage, destStorage)
                    } else {
                        c.dialogHolder = FileOperationAction(
                            c.view,
                            listOf(file),
                            currentStorage,
                            destStorage,
                            0
                        )
                    }
                }
            }

            R.id.action_move_to -> {
                val c = holder.controller
                val viewModel = c.view.fragment.viewModel
                viewModel.selectedList.clear()
                viewModel.selectedList.add(fileInfo)
                c.updateActionMode(TaskTypes.fourth)
                c.showMoveTo()
            }

            R.id.action_move_to_storage -> {
                val c = holder.controller
                val state = c.view
                val viewModel = state.fragment.viewModel
                val currentStorage = viewModel.currentStorage
                val destStorage = viewModel.getAlternateStorage()
                if (currentStorage != null && destStorage != null) {
                    val hasAccess = StorageAccess.hasAccess(c, destStorage)
                    val file = fileInfo.file
                    if (hasAccess) {
                        // A move with access also needs the file's storage folder; if there is
                        // none, nothing is started.
                        state.fragment.viewModel.storageManager.getStorageFolder(file)?.let {
                            c.startCrossStorageTask(file, it, currentStorage, destStorage)
                        }
                    } else {
                        c.dialogHolder = FileOperationAction(
                            c.view,
                            listOf(file),
                            currentStorage,
                            destStorage,
                            1
                        )
                    }
                }
            }

            R.id.action_get_info -> {
                holder.controller.openInfo(fileInfo)
            }

            else -> {
                // Unknown items return false so other handlers can process them.
                return false
            }
        }
        return true
    }
}
