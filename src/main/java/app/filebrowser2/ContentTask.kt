package app.filebrowser2

import app.ui.state.CounterViewModel as LocalStorage
import adapter.ListReplace
import app.browser.ItemAdapter
import app.browser.FileDirComponent
import app.browser.FileDirFragment
import binding.FileDirBinding
import app.home.content.ContentItem
import app.home.content.ContentPresenter
import app.home.content.ContentType
import app.browse.PendingFileAction
import app.browse.PendingFolderAction
import app.browse.FileActionController
import app.browse.FileBrowsePresenter
import app.browse.PermissionObserver as StorageObserver
import app.files.DirectoryNode
import app.files.FileNode
import app.storageitems.StorageItem as RootEntry
import app.prefs.EnumPreference as ContentTypePreference
import app.prefs.FolderSetting as DirectoryPreference
import loader.LoaderTask as BaseTask
import app.filelist2.AppState
import app.storageevents.StorageCallback
import com.dravavel.fileall.MainActivity
import android.content.Context
import app.factory.StorageLoader
import app.factory.StorageRegistry
import app.home.content.ContentSection
import app.list3.AdapterContext
import app.home.content.ViewItem
import app.ui.state.ScopedBase
import app.storage.SharedStorageRoot
import app.ui.state.TrackedCounter

// Mode 1 runs on the FILE tab's controller: its state (owner) is the controller's view, the action
// waiting for storage access (pendingAction) is its dialogHolder, and opening a folder pushes its
// page (openDirectory).
private val FileActionController.owner: AppState get() = view
private var FileActionController.pendingAction: StorageCallback?
    get() = dialogHolder
    set(value) { dialogHolder = value }
// Mode 0 runs on a folder page's presenter: its component (viewComponent), the FILE tab's state
// behind it (home), the page fragment's adapter and component, and the binding's list and
// pull-to-refresh views, under the names this task reads.
private val ViewerPresenter.viewComponent get() = mvp
private val FileDirComponent.home get() = presenter
private var FileDirFragment.itemsAdapter: ItemAdapter?
    get() = adapter
    set(value) { adapter = value }
private val FileDirFragment.component get() = presenter
private val FileDirBinding.list get() = fileRecyclerView
private val FileDirBinding.refresh get() = swipeRefreshLayout
private fun ViewerPresenter.updateRefreshState() = updateRefreshEnabled()
// The browse model's access rule (canAccessFile) under the name this task reads.
private fun FileBrowsePresenter.isAccessible(file: FileNode) = canAccessFile(file)
private fun FileActionController.openFolder(folder: DirectoryNode, smoothScroll: Boolean) = openDirectory(folder, smoothScroll)
// Mode 0's first load under the names it reads: the browse-level flagged list (markedItems) and an
// item's flag (img), a file matching another as the presenter's findItemFor matches nodes (contains),
// the pending-file reveal (updateLocation), the running operations shown on the items (updateStatus)
// and the folder watch that follows a shown list, as reloadFiles does (resetPathChanged).
@Suppress("UNCHECKED_CAST")
private val FileBrowsePresenter.markedItems: ArrayList<FileItem> get() = recentList as ArrayList<FileItem>
private var FileItem.img: Boolean
    get() = highlighted
    set(value) { highlighted = value }
private fun FileNode.matches(other: FileNode) = contains(other)
private fun ViewerPresenter.updateLocation() = revealPendingFile()
private fun ViewerPresenter.updateStatus() = ViewerPresenter.attachRunningTasks(this)
private fun FilePresenter.resetPathChanged() = watchCurrentFolder()

// Mode 1's first load under the names it reads. The page stack (storageItems) starts with the
// storage list page (RootEntry), whose title is read once a context is at hand (load). The storage
// tree request is the browse model's storage lazy (defaultStorage, a ScopedBase), its all-storage
// root (root) the folder every fallback opens, and the root request's state LiveData the scan sets
// (changes). The folder last shown while the view model lived (lastFolder) is the top page's. The
// stored folder is the folder setting, read by its holder (folderPreference, loaded on first read);
// its default AllStorageFolder means no folder is stored (isInvalid); the page
// loader waits for the setting's holder. The file tree's resolver is
// the storage loader; its sources are the storage registry's loaders, each with its access-request
// state (state) that StorageObserver follows. A file whose storage waits for access asks for it
// (select). The watched holders are the browse model's setting lazies the tab's menu reads: view
// mode (renew), show hidden (selections), sort order (request), grid columns (spanCount) and the
// reverse order (presenterRequest).
private fun RootEntry.load(context: Context) = prepare(context)
@Suppress("UNCHECKED_CAST")
private val FileBrowsePresenter.storageItems: ArrayList<Any?> get() = folderStack as ArrayList<Any?>
private fun FileBrowsePresenter.defaultStorage(): ScopedBase = getStorageSettings()
private val ScopedBase.root: SharedStorageRoot get() = bindings
private val LocalStorage.changes get() = factory
private val FileBrowsePresenter.lastFolder: DirectoryNode? get() = getCurrentFolder()
private val FileBrowsePresenter.folderPreference: Any get() = loadFolderSetting().settings
private fun DirectoryNode.isInvalid() = this === DirectoryPreference.defaultSource
private val FileBrowsePresenter.resolver get() = storageManager
private fun StorageLoader.sources() = registry
@Suppress("UNCHECKED_CAST")
private fun StorageRegistry.all() = loadAll() as List<TrackedCounter>
private fun TrackedCounter.state() = getLiveState()
private fun FileActionController.select(file: FileNode) = openStorageAccess(file)
private val FileBrowsePresenter.renew get() = settingsLazy
private val FileBrowsePresenter.selections get() = toolbarLazy
private val FileBrowsePresenter.request get() = sortState
private val FileBrowsePresenter.spanCount get() = gridState
private val FileBrowsePresenter.presenterRequest get() = searchLazy
// The else mode runs on the HOME content list's presenter: its row context (viewComponent), whose
// section model (model) and fragment it reads. The model's lists under the names this task reads:
// the four content rows (sections, the ones getSelectedItem searches), the copy kept for state
// (instance), the shown rows (contentItems) and the rows put before and after the content rows
// (header, progress); each list is added row by row with its divider (add), once (isSeek, the
// model's loading flag). The stored content type is the settings holder's content preference.
private val ContentPresenter.viewComponent get() = mvp
private val AdapterContext.model get() = viewModel
private val AdapterContext.fragment get() = host
private val ContentSection.sections get() = selectedItems
private val ContentSection.instance get() = archivedItems
private val ContentSection.contentItems get() = items
private val ContentSection.header get() = hiddenItems
private val ContentSection.progress get() = recentItems
private var ContentSection.isSeek: Boolean
    get() = loading
    set(value) { loading = value }
@Suppress("UNCHECKED_CAST")
private fun ContentSection.add(rows: ArrayList<out ViewItem>) = addItems(rows as ArrayList<ViewItem>)
private val ContentSection.typePreference: Any
    get() = (settings.contentTypePreference.value as app.hook.ExtendedCounterState).settings

/**
 * Mode 0 expects details to be a ViewerPresenter, 1 a FileActionController, and any other value a
 * ContentPresenter; a mismatch fails with a ClassCastException in the cast.
 */
class ContentTask(private val mode : Int, private val details : Any) : BaseTask()
{
    override fun execute()
    {
        when (mode)
        {
            0 ->
            {
                (details as ViewerPresenter).run {
                    val homeContent = viewComponent.fragment
                    val vModel = homeContent.viewModel
                    vModel.folderClick = true
                    vModel.reloadItems()
                    var items = vModel.contentItems
                    // Mark the home selections that exist in the loaded items
                    val marked = viewComponent.home.fragment.viewModel.markedItems
                    if (marked.isNotEmpty())
                    {
                        // Iterates over a copy because the list is modified inside the loop; each
                        // match is swapped in at the same index so the order is kept.
                        marked.toList().forEach { item ->
                            val res = homeContent.viewModel.allItems.firstOrNull { it.file.matches(item.file) }
                            if (res != null)
                            {
                                res.img = true
                                // Found by equality, so with duplicate entries this hits the first
                                // equal one, not necessarily the current element.
                                val index = marked.indexOf(item)
                                marked.removeAt(index)
                                marked.add(index, res)
                            }
                        }
                        // Re-read after marking so the adapter gets the refreshed list.
                        items = homeContent.viewModel.contentItems
                    }
                    // Mode
                    val mode = homeContent.viewModel.viewMode
                    homeContent.applyLayoutMode(mode)
                    // Adapter
                    homeContent.itemsAdapter = ItemAdapter(homeContent.component).apply {
                        this.items = items
                    }
                    // The adapter is attached before the location, search and status updates that
                    // follow.
                    homeContent.requireBinding().list.adapter = homeContent.itemsAdapter
                    updateLocation()
                    // The stored search query is applied only when the current folder matches.
                    if (isCurrentFolderMatched())
                    {
                        setSearchQuery(viewComponent.home.fragment.viewModel.query)
                    }
                    updateStatus()
                    viewComponent.fragment.viewModel.resetPathChanged()
                    updateRefreshState()
                    updateOptionsMenu()
                }
            }
            1 ->
            {
                (details as FileActionController).run {
                    val container = owner.fragment
                    val vModel = container.viewModel
                    var target: FileNode? = null
                    val context = container.context
                    if (context != null)
                    {
                        vModel.isReady = true
                        val roots = vModel.storageItems
                        roots.clear()
                        val entry = RootEntry(vModel.defaultStorage().root)
                        entry.load(context)
                        roots.add(entry)
                        // A pending file takes precedence over the last folder and the folder
                        // preference when choosing where to open.
                        val pending = (container.requireActivity() as MainActivity).getState().savedState.value as FileNode?
                        val parent: DirectoryNode
                        if (pending != null)
                        {
                            val opened = openedFile.file
                            if (opened != null && vModel.isAccessible(opened))
                            {
                                // Assumes an accessible opened file always has a parent; a root
                                // would throw here.
                                parent = opened.parent!!
                            }
                            else
                            {
                                pendingAction = PendingFileAction(owner, pending)
                                // Falls back to the pending file when nothing is opened, so the
                                // item is selected after the default root opens.
                                target = opened ?: pending
                                parent = vModel.defaultStorage().root
                            }
                        }
                        else
                        {
                            var folder = vModel.lastFolder
                            if (folder != null)
                            {
                                if (vModel.isAccessible(folder))
                                {
                                    parent = folder
                                }
                                else
                                {
                                    pendingAction = PendingFolderAction(owner, folder, false)
                                    parent = vModel.defaultStorage().root
                                    target = folder
                                }
                            }
                            else
                            {
                                folder = (vModel.folderPreference as DirectoryPreference).value
                                // An invalid stored folder falls back to the default storage root.
                                if (folder.isInvalid())
                                {
                                    folder = vModel.defaultStorage().root
                                }
                                if (vModel.isAccessible(folder))
                                {
                                    // A folder that does not resolve to a directory also falls
                                    // back to the default root.
                                    parent = vModel.resolver.resolve(folder) as? DirectoryNode
                                        ?: vModel.defaultStorage().root
                                }
                                else
                                {
                                    pendingAction = PendingFolderAction(owner, folder, true)
                                    parent = vModel.defaultStorage().root
                                    target = folder
                                }
                            }
                        }
                        // Always opens some folder; target is selected only afterwards so it
                        // exists in the listing.
                        openFolder(parent, false)
                        container.setProgressVisible(false)
                        container.refreshOptionsMenu()
                        if (target != null)
                        {
                            select(target)
                        }
                    }
                    // Observe every known storage
                    val storages = owner.fragment.viewModel.resolver.sources().all()
                    val fragment = owner.fragment
                    storages.forEach { storage ->
                        val observer = StorageObserver(this, storage)
                        storage.state().observe(fragment, observer)
                    }
                }
            }
            else ->
                (details as ContentPresenter).run {
                    val vModel = viewComponent.model
                    val sections = vModel.sections

                    // isSeek guards the one-time creation of the four sections; without it each
                    // run would append duplicates.
                    if (! vModel.isSeek)
                    {
                        vModel.isSeek = true
                        sections.add(ContentItem(ContentType.MEDIA))
                        sections.add(ContentItem(ContentType.IMAGES))
                        sections.add(ContentItem(ContentType.VIDEOS))
                        sections.add(ContentItem(ContentType.AUDIO))
                        // For state
                        vModel.instance.addAll(sections)
                    }
                    vModel.run {
                        val items = contentItems
                        // Rebuilt from scratch on each run: header, sections, then progress.
                        items.clear()
                        add(header)
                        add(sections)
                        add(progress)
                        // Select the item of the stored content type
                        val type = (typePreference as ContentTypePreference).value
                        // first throws if no ContentItem has the stored type, so the preference
                        // must hold one of the four types added above.
                        val selectItem = items.first { item -> item is ContentItem && item.type == type }
                        (selectItem as ContentItem).selected = true
                        viewComponent.fragment.handleEvent(ListReplace(items))
                    }
                }
        }
    }

    override fun onComplete()
    {
        when (mode)
        {
            0 ->
            {
                (details as ViewerPresenter).run {
                    val homeContent = viewComponent.fragment
                    val vModel = homeContent.viewModel
                    // Refresh
                    homeContent.requireBinding().refresh.isRefreshing = false
                    vModel.reloadItems()
                    val iIntend = ListReplace(vModel.contentItems)
                    homeContent.itemsAdapter?.applyUpdate(iIntend)
                    updateRefreshState()
                    updateOptionsMenu()
                }
            }
            else -> return
        }
    }

    /** The page loader's first step, as FileListFragment calls it: watch the tab's sources and follow them. */
    fun prepare() = registerSources()

    fun registerSources()
    {
        when (mode)
        {
            0 ->
            {
                (details as ViewerPresenter).run {
                    val vModel = viewComponent.fragment.viewModel
                    // basePath must be set before registering, or this throws.
                    watch(vModel.basePath!!)
                    watch(vModel.filters)
                    watch(vModel.bookmarkCollection)
                    watch(vModel.instance)
                    watch(vModel.sectionIndex)
                    watch(vModel.viewModel)

                    register(this.viewComponent.fragment)
                }
            }
            1 ->
            {
                (details as FileActionController).run {
                    val vModel = owner.fragment.viewModel
                    watch(vModel.defaultStorage())
                    // Requires the default storage to be a LocalStorage; otherwise the cast fails.
                    watch((vModel.defaultStorage() as LocalStorage).changes)
                    watch(vModel.folderPreference)
                    watch(vModel.loadFolderSetting())
                    watch(vModel.renew)
                    watch(vModel.selections)
                    watch(vModel.request)
                    watch(vModel.spanCount)
                    watch(vModel.presenterRequest)
                    watch(openedFile)
                    register(owner.fragment)
                }
            }
            else ->
            {
                (details as ContentPresenter).run {
                    watch(viewComponent.model.typePreference)
                    register(this.viewComponent.fragment)
                }
            }
        }
    }
}
