/*
 * Lists media files for a category in a RecyclerView by plugging into BaseFileListFragment. Its
 * overrides hand the base class the recycler, progress bar, swipe refresh layout and toolbar from
 * MediaFilesFragBinding. They also supply a CategoryPresenter view model and a ScopeHolder
 * presenter. onCreateViewHolder turns each CategoryItemLayout view type into a holder and passes
 * the layout along, so one holder class can serve several list and grid variants.
 */
package app.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.filelist3.CheckableFileItemHolder as AudioGridHolder
import app.filelist3.FileItemView as AudioListHolder
import app.filelist3.FileItemView as FileListHolder
import app.files.Node
import app.filelist3.BaseFileListFragment
import app.filelist3.CheckableFileItemHolder
import app.filelist3.FileItemHolder
import app.home.categories2.CategoryItemLayout
import app.home.categories2.CategoryPresenter
import actionbar.actionBarConfig
import binding.MediaFilesFragBinding
import com.dravavel.fileall.R

class MediaFilesFragment : BaseFileListFragment<
        Node,
        CategoryPresenter,
        ScopeHolder,
        MediaFilesFragBinding>() {

    private val menuConfig = actionBarConfig(
        menuRes = R.menu.main_home_categories_media_files,
        titleRes = R.string.title_media,
        isRoot = false
    )

    /**
     * Each view getter goes through requireBinding, so these getters work only while a binding is
     * present.
     */
    override fun getRecyclerView() = (requireBinding() as MediaFilesFragBinding).fileRecyclerView

    override fun getProgressBar() = (requireBinding() as MediaFilesFragBinding).progressBar

    override fun getSwipeRefreshLayout() = (requireBinding() as MediaFilesFragBinding).swipeRefreshLayout

    override fun getToolbarView() = (requireBinding() as MediaFilesFragBinding).titleToolbar

    /**
     * Scoped to this fragment, so repeated calls return the same CategoryPresenter for as long as
     * the fragment's ViewModelStore lives.
     */
    override fun getDataViewModel() = ViewModelProvider(this)[CategoryPresenter::class.java]

    override fun getConfig() = menuConfig

    /**
     * Builds a new ScopeHolder on each call.
     */
    override fun createPresenter() = ScopeHolder(this)

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): FileItemHolder {
        // Scans the layouts for the one whose viewType matches. If none matches,
        // IllegalArgumentException is thrown. A match that is not listed below throws whatever
        // CategoryItemLayout.SPAN.unexpected() returns.
        for (layout in CategoryItemLayout.VALUES) {
            if (layout.viewType == viewType) {

                val holder = when (layout) {
                    // FILE_LIST and FILE_LIST_ALT both build FileItemView through import aliases
                    // and differ only in the layout passed in.
                    CategoryItemLayout.FILE_LIST ->
                        FileListHolder(parent, presenter, layout)

                    // This is the only case that is given no layout.
                    CategoryItemLayout.VIDEO_LIST ->
                        DefaultViewHolder(parent, presenter)

                    CategoryItemLayout.FILE_LIST_ALT ->
                        AudioListHolder(parent, presenter, layout)

                    // The grid sizes share one holder class per kind, and the layout argument
                    // carries the size. The audio grids also build CheckableFileItemHolder,
                    // through the AudioGridHolder alias.
                    CategoryItemLayout.FILE_GRID_SMALL,
                    CategoryItemLayout.FILE_GRID_MEDIUM,
                    CategoryItemLayout.FILE_GRID_LARGE,
                    CategoryItemLayout.FILE_GRID_XL ->
                        CheckableFileItemHolder(parent, presenter, layout)

                    CategoryItemLayout.VIDEO_GRID_SMALL,
                    CategoryItemLayout.VIDEO_GRID_MEDIUM,
                    CategoryItemLayout.VIDEO_GRID_LARGE,
                    CategoryItemLayout.VIDEO_GRID_XL ->
                        SectionViewHolder(parent, presenter, layout)

                    CategoryItemLayout.AUDIO_GRID_SMALL,
                    CategoryItemLayout.AUDIO_GRID_MEDIUM,
                    CategoryItemLayout.AUDIO_GRID_LARGE,
                    CategoryItemLayout.AUDIO_GRID_XL ->
                        AudioGridHolder(parent, presenter, layout)
                    else -> throw CategoryItemLayout.SPAN.unexpected()
                }

                return holder
            }
        }
        throw IllegalArgumentException()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return MediaFilesFragBinding.inflate(inflater, container, false)
    }

    private var binding : MediaFilesFragBinding? = null

    override fun getViewBinding(): ViewBinding? = binding

    override fun getLayoutId(): Int = R.layout.main_home_categories_media_files_frag

    override fun bindView(viewBinding: ViewBinding) {
        binding = viewBinding as MediaFilesFragBinding
    }
}
