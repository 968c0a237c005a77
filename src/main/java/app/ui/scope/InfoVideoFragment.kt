/*
 * Renders the information screen for a video file: a preview image, a toolbar, name, kind, size,
 * location, modified, dimensions and duration rows, and two view stubs. The overridden getters
 * hand these views from the binding to BaseFragment. createBinding builds the InfoVideoBinding,
 * bindView keeps it in binding2, and getViewBinding returns it. The presenter is a ViewComponent
 * built from this fragment. The ScreenFactory view model comes from the activity's
 * ViewModelProvider, so every fragment of the same activity that asks for it gets the same
 * instance.
 */
package app.ui.scope

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding as LayoutBinding
import binding.InfoVideoBinding
import com.dravavel.fileall.R
import com.dravavel.fileall.ui.info.view.NameValueView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.presenter.ScreenAdapter
import app.presenter.ScreenFactory
import app.ui.listeners.BaseFragment
import app.files2.ImageLoader
import androidx.lifecycle.ViewModelProvider
import app.ui.listeners.binding
import views.ViewLookup

class InfoVideoFragment :
    BaseFragment<ScreenAdapter,ScreenFactory, ViewComponent, InfoVideoBinding>() {

    /**
     * Each getter here reads binding, so it is valid only after bindView has stored an
     * InfoVideoBinding.
     */
    override fun getMainStub() = binding.adBannerStub

    override fun getSecondaryStub() = binding.adGNativeStub

    override fun getKindView() = binding.kindNVView

    override fun getModifiedView() = binding.modifiedNVView

    override fun getNameView2() = binding.nameNVView

    override fun getSizeView() = binding.sizeNVView

    override fun getWhereView() = binding.whereNVView

    override fun createPresenter() = ViewComponent(this)

    /**
     * requireActivity() throws IllegalStateException when the fragment is not attached, so this
     * must be called only while an activity is present.
     */
    override fun getViewModelImpl() = ViewModelProvider(requireActivity()).get(ScreenFactory::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the dimensions and duration rows get their names set here, and the other five rows
        // are reached only through the getters above.
        binding.dimensionsNVView.nameView.setText(R.string.file_info_dimensions)
        binding.durationNVView.nameView.setText(R.string.file_info_duration)
    }

    override fun bindItem(item: ScreenAdapter) {
        // The preview is loaded from the item's delegate, and this fragment is passed along to the
        // loader.
        ImageLoader.loadPreview(binding.preview, item.delegate, this)
    }

    override fun createToolbar() = binding.titleToolbar

    private  var binding2: InfoVideoBinding? = null

    override fun getViewBinding(): LayoutBinding? {
        return binding2
    }

    override fun getLayoutId(): Int =
        R.layout. info_video_frag

    // Looks up every required child view; the first one missing is reported by its resource name
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding {
        // The root is inflated detached, with container used only for layout parameters, and it is
        // not cast until durationNVView is found. A missing earlier view is therefore reported by
        // name before any cast can fail.
        val rootView: View = inflater.inflate(R.layout.info_video_frag, container, false)
        var missingId = R.id.adBannerStub
        val adBannerStub = ViewLookup.findChildView(rootView, R.id.adBannerStub) as ViewStub?
        if (adBannerStub != null) {
            missingId = R.id.adGNativeStub
            val adGNativeStub = ViewLookup.findChildView(rootView, R.id.adGNativeStub) as ViewStub?
            if (adGNativeStub != null) {
                missingId = R.id.appBarLayout
                // The app bar must exist, but its reference is not kept in the binding.
                if ((ViewLookup.findChildView(rootView, R.id.appBarLayout) as AppBarLayout?) != null) {
                    missingId = R.id.dimensionsNVView
                    val dimensionsNVView = ViewLookup.findChildView(rootView, R.id.dimensionsNVView) as NameValueView?
                    if (dimensionsNVView != null) {
                        missingId = R.id.durationNVView
                        val durationNVView = ViewLookup.findChildView(rootView, R.id.durationNVView) as NameValueView?
                        if (durationNVView != null) {
                            // A root that is not a CoordinatorLayout throws ClassCastException
                            // here instead of the missing-view error.
                            val layout = rootView as CoordinatorLayout
                            missingId = R.id.kindNVView
                            val kindNVView = ViewLookup.findChildView(rootView, R.id.kindNVView) as NameValueView?
                            if (kindNVView != null) {
                                missingId = R.id.modifiedNVView
                                val modifiedNVView = ViewLookup.findChildView(rootView,
                                    R.id.modifiedNVView) as NameValueView?
                                if (modifiedNVView != null) {
                                    missingId = R.id.nameNVView
                                    val nameNVView = ViewLookup.findChildView(rootView,
                                        R.id.nameNVView) as NameValueView?
                                    if (nameNVView != null) {
                                        missingId = R.id.preview
                                        val preview = ViewLookup.findChildView(rootView, R.id.preview) as ImageView?
                                        if (preview != null) {
                                            missingId = R.id.sizeNVView
                                            val sizeNVView = ViewLookup.findChildView(rootView,
                                                R.id.sizeNVView) as NameValueView?
                                            if (sizeNVView != null) {
                                                missingId = R.id.titleToolbar
                                                val titleToolbar = ViewLookup.findChildView(rootView,
                                                    R.id.titleToolbar) as MaterialToolbar?
                                                if (titleToolbar != null) {
                                                    missingId = R.id.whereNVView
                                                    val whereNVView = ViewLookup.findChildView(rootView,
                                                        R.id.whereNVView) as NameValueView?
                                                    if (whereNVView != null) {
                                                        // All twelve lookups succeeded, and eleven of those
                                                        // views plus the root make up the binding, so
                                                        // missingId is no longer needed.
                                                        return InfoVideoBinding(layout,
                                                            adBannerStub,
                                                            adGNativeStub,
                                                            dimensionsNVView,
                                                            durationNVView,
                                                            kindNVView,
                                                            modifiedNVView,
                                                            nameNVView,
                                                            preview,
                                                            sizeNVView,
                                                            titleToolbar,
                                                            whereNVView)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the ID of the lookup that failed. For example, with preview absent
        // it is R.id.preview, and getResourceName turns it into the full package:id/preview form
        // for the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindView(view: LayoutBinding?) {
        // A null argument clears the stored binding, and anything that is not an InfoVideoBinding
        // throws ClassCastException.
        binding2 = view as InfoVideoBinding?
    }
}
