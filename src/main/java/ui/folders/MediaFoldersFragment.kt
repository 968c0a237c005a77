/*
 * Shows the media folders list by filling in the hooks of BaseFileListFragment: layout id, each
 * list view, the view model, the presenter and the toolbar config. createBinding inflates the
 * layout and checks that every required child exists, bindView stores the result, and the view
 * getters then read from it. getViewBinding returns null until bindView has run.
 */
package ui.folders

import actionbar.ActionBarConfig
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.files.Node
import app.filebrowser.HomeComponent
import app.filebrowser.HomeViewModel
import app.list.BaseFileListFragment
import binding.MediaFoldersBinding
import com.dravavel.fileall.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import ui.folders.model.MediaFoldersView
import ui.folders.model.MediaFoldersViewModel
import util.Views
import actionbar.ActionBarConfig as createConfig

class MediaFoldersFragment : BaseFileListFragment<Node, MediaFoldersViewModel,
        FileItem, MediaFoldersBinding>(), MediaFoldersView {

    /**
     * The same layout is inflated by id in createBinding, so both must name one resource.
     */
    private val layoutRes = R.layout.main_home_categories_media_folders_frag
    /**
     * Toolbar config from a menu and title resource, built once per fragment instance and returned
     * as is by getConfig.
     */
    private val toolbarConfig = createConfig(
        R.menu.main_home_categories_folders, R.string.title_media, true, 8
    )
    /**
     * Stays null until bindView stores the binding that createBinding produced.
     */
    private var binding: MediaFoldersBinding? = null

    override fun getViewBinding(): ViewBinding? = binding

    override fun getLayoutId(): Int = layoutRes

    override fun getRecyclerView(): RecyclerView = getBinding().folderRecyclerView

    override fun getEmptyStub(): ViewStub = getBinding().permissionRequestTipsViewStub

    override fun getProgressBar(): ProgressBar = getBinding().progressBar

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = getBinding().swipeRefreshLayout

    override fun getToolbarView(): MaterialToolbar = getBinding().titleToolbar

    override fun getViewModelInstance(): HomeViewModel {
        // Scoped to this fragment, so every call returns the same MediaFoldersViewModel instance
        // while the fragment's view model store lives, including across configuration changes.
        return ViewModelProvider(this).get(MediaFoldersViewModel::class.java)
    }

    /**
     * Hands this fragment to FileItem, which is returned as the presenter.
     */
    override fun createPresenter(): HomeComponent = FileItem(this)

    override fun getConfig(): ActionBarConfig = toolbarConfig

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Not attached to the container; the container only supplies layout parameters, and the
        // caller adds the view.
        val root = inflater.inflate(R.layout.main_home_categories_media_folders_frag,
            container, false)
        // Every child id is looked up before any check, so all six lookups run even if the first
        // one fails.
        val appBarLayout = Views.findChildViewById<AppBarLayout>(root, R.id.appBarLayout)
        val folderRecyclerView = Views.findChildViewById<RecyclerView>(root, R.id.folderRecyclerView)
        val permissionRequestTipsViewStub = Views.findChildViewById<ViewStub>(root, R.id.permissionRequestTipsViewStub)
        val progressBar = Views.findChildViewById<ProgressBar>(root, R.id.progressBar)
        val swipeRefreshLayout = Views.findChildViewById<SwipeRefreshLayout>(root, R.id.swipeRefreshLayout)
        val titleToolbar = Views.findChildViewById<MaterialToolbar>(root, R.id.titleToolbar)

        // Each throw has type Nothing, so the return never finishes. Checks run in this order, so
        // only the first missing view is reported, by its resource entry name.
        if (appBarLayout == null) {
            return root.resources.getResourceName(R.id.appBarLayout).let {
                throw NullPointerException("Missing required view with ID: $it")
            }
        }
        if (folderRecyclerView == null) {
            return root.resources.getResourceName(R.id.folderRecyclerView).let {
                throw NullPointerException("Missing required view with ID: $it")
            }
        }
        if (permissionRequestTipsViewStub == null) {
            return root.resources
                .getResourceName(R.id.permissionRequestTipsViewStub)
                .let {
                    throw NullPointerException("Missing required view with ID: $it")
                }
        }
        if (progressBar == null) {
            return root.resources.getResourceName(R.id.progressBar).let {
                throw NullPointerException("Missing required view with ID: $it")
            }
        }
        if (swipeRefreshLayout == null) {
            return root.resources.getResourceName(R.id.swipeRefreshLayout).let {
                throw NullPointerException("Missing required view with ID: $it")
            }
        }
        if (titleToolbar == null) {
            return root.resources.getResourceName(R.id.titleToolbar).let {
                throw NullPointerException("Missing required view with ID: $it")
            }
        }


        // The layout's root must be a CoordinatorLayout or this cast throws. The app bar is
        // required above but is not passed to the binding.
        return MediaFoldersBinding(permissionRequestTipsViewStub,
            progressBar, root as CoordinatorLayout,
            folderRecyclerView,
            swipeRefreshLayout,
            titleToolbar)
    }

    override fun bindView(viewBinding: ViewBinding) {
        // Throws ClassCastException if the base class passes any other binding type.
        binding = viewBinding as MediaFoldersBinding
    }

}
