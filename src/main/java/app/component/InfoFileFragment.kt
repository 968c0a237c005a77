/*
 * Shows file details through BaseFragment, which calls back here for the presenter, an
 * activity-scoped view model, the inflated binding and the views to fill. bindItem loads only the
 * preview image. The detail rows are handed out as NameValueView instances and are not filled in
 * this class.
 */
package app.component

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import binding.InfoFileBinding
import app.file2.FileSource
import app.file2.FilePresenterProvider
import app.files2.ImageLoader
import app.mvp.FileStateWrapper
import app.mvp.WrapperFactory
import app.file2.FileViewModel
import app.ui.listeners.BaseFragment
import com.dravavel.fileall.ui.info.view.NameValueView
import com.dravavel.fileall.R

class InfoFileFragment :
    BaseFragment<FileStateWrapper, WrapperFactory, ComponentHolder, InfoFileBinding>() {

    override fun createPresenter() =
        ComponentHolder(this)

    /**
     * Scoping the provider to the host activity gives every fragment of that activity the same
     * WrapperFactory instance, and it outlives this fragment's view.
     */
    override fun getViewModelImpl(): WrapperFactory =
        ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(
            WrapperFactory::class.java
        )

    override fun bindItem(source: FileStateWrapper) {
        val mvp = source as FileStateWrapper
        // Loads the preview for the file held in the incoming state into the binding's preview
        // view.
        ImageLoader.loadPreview(requireBinding().preview, mvp.file, this)
    }

    override fun getLayoutId(): Int = R.layout.info_file_frag
    override fun createToolbar(): Toolbar =
        requireBinding().titleToolbar
    override fun getKindView(): NameValueView =
        requireBinding().kindNVView
    override fun getModifiedView(): NameValueView =
        requireBinding().modifiedNVView
    override fun getNameView2(): NameValueView =
        requireBinding().nameNVView
    override fun getSizeView(): NameValueView =
        requireBinding().sizeNVView
    override fun getWhereView(): NameValueView =
        requireBinding().whereNVView
    override fun getMainStub(): ViewStub =
        requireBinding().adBannerStub
    override fun getSecondaryStub(): ViewStub =
        requireBinding().adGNativeStub

    /**
     * Null until bindView stores an InfoFileBinding; getViewBinding returns it as is.
     */
    private var binding: InfoFileBinding? = null
    override fun getViewBinding(): InfoFileBinding? = binding

    override fun bindView(value: ViewBinding?) {
        // A null value clears the stored binding; any other binding type fails the cast with
        // ClassCastException.
        binding = value as InfoFileBinding?
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and the view is not added
     * to it here.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): InfoFileBinding =
        InfoFileBinding.bind(
            inflater.inflate(R.layout.info_file_frag, group, false)
        )
}
