/*
 * Shows an image file's details. It inflates ImageInfoBinding and keeps it through bindView, and
 * it gives the base fragment that binding's name-value rows, toolbar and two view stubs. The view
 * model comes from the activity's ViewModelStore, and the presenter is a ScreenHost built around
 * this fragment. bindItem loads the item's model into the preview image.
 */
package info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelStoreOwner

import com.dravavel.fileall.R
import com.dravavel.fileall.ui.info.view.NameValueView

import app.mvp3.MvpFactory as ImageInfoViewModel
import app.mvp3.MvpModelAdapter as ImageItem
import app.files2.ImageLoader

import app.file2.FileSource
import app.file2.FileViewModel
import app.file2.FilePresenterProvider

import app.ui.listeners.BaseFragment

import binding.ImageInfoBinding

class ImageInfoFragment : BaseFragment<ImageItem, ImageInfoViewModel, ScreenHost, ImageInfoBinding> {
    constructor() {
    }
    @JvmField
    var binding: ImageInfoBinding? = null

    override fun getLayoutId(): Int =
        R.layout.info_images_frag
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): androidx.viewbinding.ViewBinding {
        // Passing false keeps the inflated view unattached, leaving the caller to add it to the
        // container.
        return ImageInfoBinding.inflate(inflater, container, false)
    }
    override fun getViewBinding(): androidx.viewbinding.ViewBinding? {
        return binding
    }

    override fun createPresenter(): ScreenHost {
       return ScreenHost(this)
    }

    override fun getViewModelImpl(): ImageInfoViewModel {
        val obj = requireActivity()
        // Scoped to the activity, so every fragment of that activity gets the same instance, and
        // it outlives this fragment's view.
        val viewModel = androidx.lifecycle.ViewModelProvider(obj as ViewModelStoreOwner).get(ImageInfoViewModel::class.java)
        return viewModel
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (requireBinding() as ImageInfoBinding).dimensionsNVView.nameView.setText(R.string.file_info_dimensions)

    }

    override fun bindItem(file: ImageItem) {
        val item = file as ImageItem
        val preview = (requireBinding() as ImageInfoBinding).preview
        // Loads the image into the preview, the request tied to this fragment.
        ImageLoader.loadPreview(preview, item.model, this)
    }

    override fun getNameView2(): NameValueView {
        return (requireBinding() as ImageInfoBinding).nameNVView
    }

    override fun getKindView(): NameValueView {
        return (requireBinding() as ImageInfoBinding).kindNVView
    }

    override fun getModifiedView(): NameValueView {
        return (requireBinding() as ImageInfoBinding).modifiedNVView
    }

    override fun getSizeView(): NameValueView {
        return (requireBinding() as ImageInfoBinding).sizeNVView
    }

    override fun getWhereView(): NameValueView {
        return (requireBinding() as ImageInfoBinding).whereNVView
    }
    override fun createToolbar(): Toolbar {
        return (requireBinding() as ImageInfoBinding).titleToolbar
    }


    override fun getMainStub(): ViewStub {
       // The banner stub serves as the main stub, and the native stub serves as the secondary one.
       return (requireBinding() as ImageInfoBinding).adBannerStub
    }

    override fun getSecondaryStub(): ViewStub {
        return (requireBinding() as ImageInfoBinding).adGNativeStub
    }

    override fun bindView(binding2: androidx.viewbinding.ViewBinding?) {
        // A binding of any other type makes this cast throw.
        binding = binding2 as ImageInfoBinding?
    }
}
