/*
 * List screen for video folders on top of BaseFileListFragment. createBinding inflates
 * VideosFoldersBinding, bindView stores it, and the view getters hand its swipe-refresh layout,
 * stub, progress bar, recycler view and toolbar to the base class. The presenter is a
 * FolderController given this fragment, and the view model comes from ViewModelProvider. The view
 * getters read through requireBinding, so they are meant for use only after bindView has run.
 */
package app.videos

import androidx.viewbinding.ViewBinding
import actionbar.ActionBarConfig
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.filebrowser.HomeComponent
import app.filebrowser.HomeViewModel
import app.files.AudioItem
import app.list.BaseFileListFragment
import binding.VideosFoldersBinding
import com.dravavel.fileall.R
import com.google.android.material.appbar.MaterialToolbar
import actionbar.ActionBarConfig as createConfig
import app.mediapicker.VideosFoldersViewModel
import androidx.lifecycle.ViewModelProvider

class VideosFoldersFragment : BaseFileListFragment<AudioItem, VideosFoldersViewModel, FolderController, VideosFoldersBinding>() {
    /**
     * Null until bindView runs, and getViewBinding returns null before that.
     */
    private var binding: VideosFoldersBinding? = null
    private val layoutId: Int = R.layout.main_home_categories_videos_folders_frag
    private val toolbarConfig: ActionBarConfig = createConfig(R.menu.main_home_categories_folders, R.string.title_videos, true, 8)

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getViewBinding(): VideosFoldersBinding? {
        return binding
    }

    override fun bindView(viewBinding: ViewBinding) {
        // The cast throws ClassCastException if a binding of another type is passed.
        binding = viewBinding as VideosFoldersBinding
    }

    /**
     * Each call builds a new FolderController bound to this fragment.
     */
    override fun createPresenter(): HomeComponent {
        return FolderController(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VideosFoldersBinding {
        // attachToParent is false, so the caller adds the root view to the container.
        val inflate = VideosFoldersBinding.inflate(inflater, container, false);
        return inflate;
    }

    override fun getConfig(): ActionBarConfig {
        return toolbarConfig
    }

    /**
     * ViewModelProvider keeps the same instance across configuration changes for this fragment.
     */
    override fun getViewModelInstance(): HomeViewModel {
        // Obtained through ViewModelProvider for this fragment with the VideosFoldersViewModel class.
        return ViewModelProvider(this).get(VideosFoldersViewModel::class.java)
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return requireBinding().swipeRefreshLayout
    }

    override fun getEmptyStub(): ViewStub {
        // This stub, the permission request tips stub, serves as the empty view.
        return requireBinding().permissionRequestTipsViewStub
    }

    override fun getProgressBar(): ProgressBar {
        return requireBinding().progressBar
    }

    override fun getRecyclerView(): RecyclerView {
        return requireBinding().folderRecyclerView
    }

    override fun getToolbarView(): MaterialToolbar {
        return requireBinding().titleToolbar
    }
}
