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
import app.image.ImageLoader
import app.mvp.FileStateWrapper
import app.file2.FileViewModel
import app.ui.listeners.BaseFragment
import com.dravavel.fileall.ui.info.view.NameValueView
import com.dravavel.fileall.R

class InfoFileFragment :
    BaseFragment<FileStateWrapper, FileViewModel, FileItem, InfoFileBinding>() {

    override val createAdapter: FilePresenterProvider
        get() = FileItem(this)

    override val createViewModel: FileViewModel
        get() = ViewModelProvider(Y() as ViewModelStoreOwner).get(
            FileViewModel::class.java
        )

    override fun bindPreview(source: FileSource) {
        // The cast throws ClassCastException for any source that is not a FileStateWrapper.
        val mvp = source as FileStateWrapper
        ImageLoader.loadPreview(requireBinding().preview, mvp.file, this)
    }

    override fun getLayoutId(): Int = R.layout.info_file_frag
    /**
     * These view getters go through requireBinding, so they are only valid while a binding is set.
     */
    override fun createToolbar(): Toolbar =
        requireBinding().titleToolbar
    override val kindNVView: NameValueView
        get() = requireBinding().kindNVView
    override val modifiedNVView: NameValueView
        get() = requireBinding().modifiedNVView
    override val nameNVView: NameValueView
        get() = requireBinding().nameNVView
    override val sizeNVView: NameValueView
        get() = requireBinding().sizeNVView
    override val whereNVView: NameValueView
        get() = requireBinding().whereNVView
    override val adBannerStub: ViewStub
        get() = requireBinding().adBannerStub
    override val adGNativeStub: ViewStub
        get() = requireBinding().adGNativeStub

    private var binding: InfoFileBinding? = null
    override fun getViewBinding(): InfoFileBinding? = binding

    override fun bindView(value: ViewBinding?) {
        binding = value as InfoFileBinding?
    }

    /**
     * The parent is passed only for layout params, with attachToRoot false, so the caller decides
     * when to attach the view.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): InfoFileBinding =
        InfoFileBinding.bind(
            inflater.inflate(R.layout.info_file_frag, group, false)
        )
}
