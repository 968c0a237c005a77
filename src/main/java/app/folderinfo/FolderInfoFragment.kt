/*
 * Shows the details of a single folder on top of a generic info-screen fragment. The base calls
 * back for the stubs, the toolbar and the name-value rows, all read from the binding that
 * createBinding inflates and bindView stores. The view model comes from the activity, so the
 * folder state is shared with other users of that activity's store. For each folder state,
 * bindItem loads its preview image, and fillData lets the presenter rewrite the size text after
 * the base has written it.
 */
package app.folderinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.widget.Toolbar
import com.dravavel.fileall.R
import com.dravavel.fileall.ui.info.view.NameValueView
import app.folderinfo2.FolderModel
import app.folderinfo2.FolderState
import androidx.viewbinding.ViewBinding
import binding.FolderInfoBinding
import app.ui.listeners.BaseFragment
import androidx.lifecycle.ViewModelProvider
import app.files2.ImageLoader
import folderinfo.FolderInfoMvp as FolderInfoPresenter

class FolderInfoFragment  : BaseFragment<FolderState, FolderModel, FolderInfoPresenter, FolderInfoBinding>() {


  private val layoutId: Int = R.layout.info_folder_frag
  private var binding: FolderInfoBinding? = null

  override fun createPresenter() = FolderInfoPresenter(this)
  override fun getViewModelImpl() = ViewModelProvider(requireActivity()).get(FolderModel::class.java)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (requireBinding() as FolderInfoBinding).containingNVView.nameView.setText(R.string.folder_info_containing)
  }

  /**
   * The banner stub is offered as the main stub and the native stub as the secondary one.
   */
  override fun getMainStub(): ViewStub = (requireBinding() as FolderInfoBinding).adBannerStub

  override fun getSecondaryStub(): ViewStub = (requireBinding() as FolderInfoBinding).adGNativeStub

  override fun bindItem(item: FolderState) {
    ImageLoader.loadPreview((requireBinding() as FolderInfoBinding).preview, item.folder, this)
  }

  /** The base fills the size row with the plain size; a folder's row also counts its items. */
  override fun fillData(item: FolderState) {
    // super must run first, so that updateSizeText replaces the plain size text instead of being
    // overwritten by it. fileScreen() has to be an app.folderinfo2.FolderInfoPresenter, or the
    // cast throws.
    super.fillData(item)
    (fileScreen() as app.folderinfo2.FolderInfoPresenter).updateSizeText()
  }

  override fun createToolbar(): Toolbar = (requireBinding() as FolderInfoBinding).titleToolbar
  override fun getViewBinding(): FolderInfoBinding? = binding
  override fun getLayoutId(): Int = layoutId

  /**
   * Each row getter maps one info row of the layout for the base to fill.
   */
  override fun getNameView2(): NameValueView = (requireBinding() as FolderInfoBinding).nameNVView
  override fun getWhereView(): NameValueView = (requireBinding() as FolderInfoBinding).whereNVView
  override fun getSizeView(): NameValueView = (requireBinding() as FolderInfoBinding).sizeNVView
  override fun getKindView(): NameValueView = (requireBinding() as FolderInfoBinding).kindNVView
  override fun getModifiedView(): NameValueView = (requireBinding() as FolderInfoBinding).modifiedNVView
  override fun bindView(viewBinding: ViewBinding) {
    this.binding = viewBinding as FolderInfoBinding
  }

  override fun createBinding(inflater: LayoutInflater,
                              container: ViewGroup?): FolderInfoBinding =
    FolderInfoBinding.bind(inflater.inflate(layoutId, container, false))

}
