/*
 * Shows audio files as a list or grid by filling in the hooks of a generic file-list fragment.
 * Each view getter reads its widget from the binding that createBinding inflates and bindView
 * saves, so the getters depend on requireBinding() returning that binding. The data view model is
 * scoped to this fragment, and the presenter is built around the fragment itself.
 * onCreateViewHolder turns the adapter's view type into either a grid cell or a list row.
 */
package app.audiofiles

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravavel.fileall.R
import com.google.android.material.appbar.MaterialToolbar
import app.filelist.AudioFileList
import app.filelist.FileViewType
import actionbar.ActionBarConfig
import androidx.viewbinding.ViewBinding
import binding.AudioFilesBinding
import app.files.Linkable
import app.filelist3.BaseFileListFragment
import app.filelist3.FileItemHolder
import androidx.lifecycle.ViewModelProvider
import app.filelist.ui.FileBrowserViewModel
import app.filelist.ui.HomeComponent
import audiofiles.AudioFilesMvp as AudioFilesPresenter
import app.filelist3.CheckableFileItemHolder as AudioGridItemHolder
import app.filelist3.FileItemView as AudioListItemHolder

class AudioFilesFragment:BaseFileListFragment<Linkable, AudioFileList, AudioFilesPresenter, AudioFilesBinding>() {


  companion object {
    const val ZERO = 0
  }

  private val layoutId = R.layout.main_home_categories_audio_files_frag
  private val toolbarConfig = ActionBarConfig(
    menuId = R.menu.main_home_categories_audio_files,
    titleId = R.string.title_audio,
    false)
  private var binding: AudioFilesBinding? = null

  // Overridden methods
  override fun getRecyclerView(): RecyclerView = (requireBinding() as AudioFilesBinding).fileRecyclerView
  override fun getProgressBar(): ProgressBar  = (requireBinding() as AudioFilesBinding).progressBar
  override fun getSwipeRefreshLayout(): SwipeRefreshLayout = (requireBinding() as AudioFilesBinding).swipeRefreshLayout
  override fun getToolbarView(): MaterialToolbar = (requireBinding() as AudioFilesBinding).titleToolbar
  /**
   * ViewModelProvider(this) ties the view model to this fragment, so it is not shared with the
   * activity or with sibling fragments.
   */
  override fun getDataViewModel(): AudioFileList = ViewModelProvider(this).get(
    AudioFileList::class.java)
  override fun createPresenter(): AudioFilesPresenter = AudioFilesPresenter(this)
  override fun getConfig(): ActionBarConfig  = toolbarConfig

  // Create the ViewHolders: grid item view holder or list item holder
  override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): FileItemHolder {
    // Checks viewType against each FileViewType id in VALUES order, and the first match wins; for
    // example GRID_THREE's id gives a grid holder told it is GRID_THREE, and FILE_LIST's id gives
    // a list row. An id with no match, or a matched type that is neither, throws the
    // GRID_SPAN_LIMITS exception.
    FileViewType.VALUES.forEach {
      if (it.id == viewType) {
        return when (it) {
          FileViewType.GRID_ONE, FileViewType.GRID_TWO, FileViewType.GRID_THREE,
          FileViewType.GRID_FOUR -> AudioGridItemHolder(parent, getPresenter(), it)
          FileViewType.FILE_LIST -> AudioListItemHolder(parent, getPresenter())
          else -> throw FileViewType.GRID_SPAN_LIMITS.createException()
        }
      }
    }

    throw FileViewType.GRID_SPAN_LIMITS.createException()
  }

  override fun getViewBinding(): AudioFilesBinding?  = binding
  override fun getLayoutId(): Int  = layoutId
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AudioFilesBinding {
    // Passing false with the container gives the root its layout params without attaching it.
    return AudioFilesBinding.bind(inflater.inflate(layoutId, container, false))
  }
  override fun bindView(viewBinding: ViewBinding) {
    binding = viewBinding as AudioFilesBinding
  }
}
