/*
 * Shows one file item as a viewer page with a thumbnail, a title and an "Open with" button.
 * createBinding builds the FileViewerBinding, bindView stores it in binding2, and the binding
 * property reads it back through requireBinding. onViewCreated uses that binding to wire the touch
 * and click dispatchers, and bindItem uses it to fill the thumbnail and title. The view model
 * comes from a ViewModelProvider scoped to this fragment, and the presenter comes from createMvp.
 */
package app.gesture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding as LayoutBinding
import binding.FileViewerBinding
import com.dravavel.fileall.R
import viewer.BaseViewerFragment
import app.file.FileItem
import app.file.FileItemMatcher
import app.ui.listeners.ClickDispatcher
import lambdas.ViewModelSupplier
import util.ImageLoader
import androidx.lifecycle.ViewModelProvider
import app.gesture.TapListener as ViewerCallback
import views.ViewLookup

class FileViewerFragment : BaseViewerFragment<FileItem,FileItemMatcher,ActivityDelegate,FileViewerBinding>()  {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    val callback = ViewerCallback(this)

    /**
     * lazy defers the supplier until lazyModel.value is first read, then keeps that result for
     * this fragment instance.
     */
    val lazyModel = lazy(ViewModelSupplier(27, this))

    override fun createMvp() = ActivityDelegate(this)

    /** The page's component: ClickDispatcher's case 12 reads it for the "Open with" button. */
    val component by lazy { app.fileviewer.FileViewerComponent(getPresenter()) }

    override fun createViewModel() = ViewModelProvider(this).get(FileItemMatcher::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners read binding, so bindView must already have stored a binding when this
        // runs, and super runs before them.
        binding.layout.setOnTouchListener(TouchDispatcher(0, this))
        binding.openWithView.setOnClickListener(ClickDispatcher(12, this))
    }

    override fun bindItem(item: FileItem) {
        // The title comes from the name of the nested file, not from the item itself.
        val i = item.file
        ImageLoader.loadThumbnail(binding.iconView, i, this)
        binding.titleView.setText(i.file.getName())
    }

    private var binding2: FileViewerBinding? = null
    private val binding: FileViewerBinding
        get() = requireBinding()

    override fun getViewBinding() = binding2

    override fun getLayoutId() = R.layout.viewer_file_frag

    // Looks up every required child view; the first one missing is reported by its resource name
    @Override
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding {
        // Because attachToRoot is false, the root comes back detached for the fragment host to
        // attach, and container supplies only layout parameters.
        val rootView: View = inflater.inflate(R.layout.viewer_file_frag, container, false)
        // The root must itself be a ConstraintLayout, and it fills both the root slot and the
        // layout slot of the binding.
        val layout = rootView as ConstraintLayout
        var missingId = R.id.iconView
        val iconView = ViewLookup.findChildView(rootView, R.id.iconView) as ImageView?
        if (iconView != null) {
            missingId = R.id.openWithView
            val openWithView = ViewLookup.findChildView(rootView, R.id.openWithView) as Button?
            if (openWithView != null) {
                missingId = R.id.titleView
                val titleView = ViewLookup.findChildView(rootView, R.id.titleView) as TextView?
                if (titleView != null) {
                    return FileViewerBinding(layout,
                        layout,
                        iconView,
                        openWithView,
                        titleView)
                }
            }
        }

        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindView(view: LayoutBinding?) {
        // A null argument clears binding2, and a binding of any other type throws
        // ClassCastException.
        binding2 = view as FileViewerBinding?
    }
}
