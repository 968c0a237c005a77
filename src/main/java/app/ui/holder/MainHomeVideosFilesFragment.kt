/*
 * Connects a video file list to the shared base list fragment by supplying its views, data source
 * view model, ScreenHost presenter and action bar setup. createBinding inflates the layout and
 * checks each required view. bindView stores the result in currentBinding, which getViewBinding
 * then returns. onCreateViewHolder turns each RecyclerView view type into a VideoViewMode and
 * picks a list or grid holder for it.
 */
package app.ui.holder

import actionbar.ActionBarConfig
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.files.AudioItem
import androidx.lifecycle.ViewModelProvider as ViewModelLocator
import app.filelist.ui.FileBrowserViewModel
import app.filelist.ui.HomeComponent
import app.filelist3.BaseFileListFragment
import app.filelist3.FileItemHolder
import app.sections.DefaultViewHolder
import app.sections.SectionViewHolder
import app.views.ViewFinder
import binding.MainHomeVideosFilesBinding
import com.dravavel.fileall.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import file.list.VideoFileDataSource
import file.list.VideoViewMode
import androidx.viewbinding.ViewBinding as LayoutBinding

class MainHomeVideosFilesFragment :
    BaseFileListFragment<AudioItem, VideoFileDataSource, ScreenHost, MainHomeVideosFilesBinding>() {
    /**
     * Stays null until bindView stores a binding, and getViewBinding hands it back unchanged.
     */
    @JvmField
    var currentBinding: MainHomeVideosFilesBinding? = null
    override fun getRecyclerView(): RecyclerView =
        requireBinding().fileRecyclerView
    override fun getProgressBar(): ProgressBar =
        requireBinding().progressBar
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout =
        requireBinding().swipeRefreshLayout
    override fun getToolbarView(): MaterialToolbar =
        requireBinding().titleToolbar
    override fun getDataViewModel(): VideoFileDataSource =
        ViewModelLocator(this)[VideoFileDataSource::class.java]
    override fun createPresenter(): ScreenHost = ScreenHost(this)
    override fun getConfig() =
        ActionBarConfig.create(R.menu.main_home_categories_videos_files, R.string.title_videos, false)

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): FileItemHolder {
        return parent.run {
            // The view type must equal some mode's value; an int with no matching mode throws
            // before any holder is built.
            val mode = VideoViewMode.VALUES.firstOrNull { it.value == viewType }
                ?: throw VideoViewMode.unsupported()
            when (mode) {
                VideoViewMode.LIST -> DefaultViewHolder(this, presenter as ScreenHost)
                // All four grid sizes share SectionViewHolder, and mode is passed along so the
                // holder knows which size it is drawing.
                VideoViewMode.GRID_SMALL, VideoViewMode.GRID_MEDIUM, VideoViewMode.GRID_LARGE, VideoViewMode.GRID_XLARGE -> SectionViewHolder(
                    this,
                    presenter as ScreenHost,
                    mode
                )

                else -> throw VideoViewMode.unsupported()
            }
        }
    }

    override fun getViewBinding(): LayoutBinding? =
        currentBinding

    override fun getLayoutId(): Int = R.layout.main_home_categories_videos_files_frag

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding {
        // attachToRoot is false, so the view is returned detached and the caller decides where it
        // goes.
        val rootView =
            inflater.inflate(R.layout.main_home_categories_videos_files_frag, container, false)
        // Views are checked in a fixed order: app bar, recycler, progress bar, swipe layout, then
        // toolbar. The first one missing stops the build. The app bar is required here even though
        // it is not passed to the binding.
        val appBarLayout = ViewFinder.findChild(rootView, R.id.appBarLayout) as AppBarLayout?
        if (appBarLayout != null) {
            val fileRecyclerView = ViewFinder.findChild(rootView, R.id.fileRecyclerView) as RecyclerView?
            if (fileRecyclerView != null) {
                val progressBar = ViewFinder.findChild(rootView, R.id.progressBar) as ProgressBar?
                if (progressBar != null) {
                    val swipeRefreshLayout =
                        ViewFinder.findChild(rootView, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                    if (swipeRefreshLayout != null) {
                        val titleToolbar = ViewFinder.findChild(rootView, R.id.titleToolbar) as MaterialToolbar?
                        if (titleToolbar != null) {
                            return MainHomeVideosFilesBinding(
                                progressBar,
                                rootView as CoordinatorLayout,
                                fileRecyclerView,
                                swipeRefreshLayout,
                                titleToolbar,
                            )
                        } else {
                            val missingId = R.id.titleToolbar
                            // getResourceName returns the full package:type/entry name, so the
                            // error message identifies exactly which view was absent.
                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
                        }
                    } else {
                        val missingId = R.id.swipeRefreshLayout
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
                    }
                } else {
                    val missingId = R.id.progressBar
                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
                }
            } else {
                val missingId = R.id.fileRecyclerView
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
            }
        } else {
            val missingId = R.id.appBarLayout
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
        }
    }

    override fun bindView(binding: LayoutBinding?) {
        // A null binding passes through this nullable cast, which clears currentBinding.
        this.currentBinding = binding as MainHomeVideosFilesBinding?
    }
}
