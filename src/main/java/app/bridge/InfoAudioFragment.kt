/*
 * Shows the info screen for an audio file by building an InfoAudioBinding by hand from
 * info_audio_frag and handing its child views to the BaseFragment base through the getter
 * overrides. When an item is bound, a preview image is loaded for its file. Every getter casts
 * binding to InfoAudioBinding, so it can only be called once createBinding has produced that
 * binding. ScreenBridge is the presenter, and FilePresenterFactory comes from the activity-scoped
 * ViewModelProvider, so it is shared across the activity.
 */
package app.bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.mvp.file.FileItemModel
import app.mvp.file.FilePresenterFactory
import binding.InfoAudioBinding
import com.dravavel.fileall.R
import com.dravavel.fileall.ui.info.view.NameValueView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.file2.FilePresenterProvider
import app.file2.FileSource
import app.file2.FileViewModel
import app.ui.listeners.BaseFragment
import app.files2.ImageLoader
import androidx.lifecycle.ViewModelProvider
import app.ui.listeners.binding
import androidx.viewbinding.ViewBindings

class InfoAudioFragment : BaseFragment<FileItemModel, FilePresenterFactory,
        ScreenBridge, InfoAudioBinding>() {
    /**
     * The nullable cast lets a null from the base pass through instead of throwing.
     */
    override fun getViewBinding(): InfoAudioBinding? = super.getViewBinding() as InfoAudioBinding?

    override fun getLayoutId(): Int = R.layout.info_audio_frag

    /**
     * Both stubs are returned uninflated as ViewStubs, so the caller decides whether to inflate
     * them.
     */
    override fun getMainStub(): ViewStub =
        (binding as InfoAudioBinding).adBannerStub

    override fun getSecondaryStub(): ViewStub =
        (binding as InfoAudioBinding).adGNativeStub

    /**
     * durationNVView has no getter override; this fragment labels that row itself in
     * onViewCreated.
     */
    override fun getKindView(): NameValueView =
        (binding as InfoAudioBinding).kindNVView

    override fun getModifiedView(): NameValueView =
        (binding as InfoAudioBinding).modifiedNVView

    override fun getNameView2(): NameValueView =
        (binding as InfoAudioBinding).nameNVView

    override fun getSizeView(): NameValueView =
        (binding as InfoAudioBinding).sizeNVView

    /**
     * Returns the existing titleToolbar from the layout rather than creating one; MaterialToolbar
     * is a Toolbar subclass.
     */
    override fun createToolbar(): Toolbar =
        (binding as InfoAudioBinding).titleToolbar

    override fun getWhereView(): NameValueView =
        (binding as InfoAudioBinding).whereNVView

    override fun createPresenter() = ScreenBridge(this)

    /**
     * Scoping to requireActivity() returns the same FilePresenterFactory instance for the
     * activity's lifetime; requireActivity throws IllegalStateException if the fragment is not
     * attached.
     */
    override fun getViewModelImpl(): FilePresenterFactory =
        ViewModelProvider(requireActivity()).get(
            FilePresenterFactory::class.java
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, and only then is the duration row's name label set; its value
        // side is not filled in this class.
        super.onViewCreated(view, savedInstanceState)

        (binding as InfoAudioBinding).durationNVView.nameView
            .setText(R.string.file_info_duration)

    }

    override fun bindItem(source: FileItemModel) {
        source as FileItemModel

        // Only the preview ImageView is filled here, from source.file; the other rows are left
        // alone by this override.
        val preview = (binding as InfoAudioBinding).preview
        ImageLoader.loadPreview(preview, source.file, this)
    }

    /**
     * Inflates without attaching to group, so the container only supplies layout params. Each
     * required child is then checked in a fixed order, and the first missing one aborts with an
     * exception.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): InfoAudioBinding {
        val view = inflater.inflate(R.layout.info_audio_frag, group, false)
        // Id of the first required child view that is missing
        var missingId = R.id.adBannerStub
        // Each step sets missingId before its lookup, so a null result leaves missingId naming
        // that view. For example, if preview is absent, missingId was set at the preview step, the
        // nesting stops, and the exception names preview.
        val adBannerStub = ViewBindings.findChildViewById<View>(view, R.id.adBannerStub) as ViewStub?
        if (adBannerStub != null) {
            missingId = R.id.adGNativeStub
            val adGNativeStub = ViewBindings.findChildViewById<View>(view, R.id.adGNativeStub) as ViewStub?
            if (adGNativeStub != null) {
                missingId = R.id.appBarLayout
                // appBarLayout is checked for presence only and is not stored in the binding.
                if ((ViewBindings.findChildViewById<View>(view, R.id.appBarLayout) as AppBarLayout?) != null) {
                    missingId = R.id.durationNVView
                    val durationNVView =
                        ViewBindings.findChildViewById<View>(view, R.id.durationNVView) as NameValueView?
                    if (durationNVView != null) {
                        // A root that is not a CoordinatorLayout fails here with
                        // ClassCastException, not with the NullPointerException below.
                        val layout = view as CoordinatorLayout
                        missingId = R.id.kindNVView
                        val kindNVView =
                            ViewBindings.findChildViewById<View>(view, R.id.kindNVView) as NameValueView?
                        if (kindNVView != null) {
                            missingId = R.id.modifiedNVView
                            val modifiedNVView =
                                ViewBindings.findChildViewById<View>(view, R.id.modifiedNVView) as NameValueView?
                            if (modifiedNVView != null) {
                                missingId = R.id.nameNVView
                                val nameNVView =
                                    ViewBindings.findChildViewById<View>(view, R.id.nameNVView) as NameValueView?
                                if (nameNVView != null) {
                                    missingId = R.id.preview
                                    val preview =
                                        ViewBindings.findChildViewById<View>(view, R.id.preview) as ImageView?
                                    if (preview != null) {
                                        missingId = R.id.sizeNVView
                                        val sizeNVView =
                                            ViewBindings.findChildViewById<View>(view, R.id.sizeNVView) as NameValueView?
                                        if (sizeNVView != null) {
                                            missingId = R.id.titleToolbar
                                            val titleToolbar =
                                                ViewBindings.findChildViewById<View>(view, R.id.titleToolbar) as MaterialToolbar?
                                            if (titleToolbar != null) {
                                                missingId = R.id.whereNVView
                                                val whereNVView =
                                                    ViewBindings.findChildViewById<View>(view, R.id.whereNVView) as NameValueView?
                                                if (whereNVView != null) {
                                                    // The argument order must match InfoAudioBinding's
                                                    // constructor: the root first, then the children.
                                                    return InfoAudioBinding(
                                                        layout, adBannerStub, adGNativeStub, durationNVView,
                                                        kindNVView, modifiedNVView, nameNVView, preview,
                                                        sizeNVView, titleToolbar, whereNVView
                                                    )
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
        // getResourceName turns the int id into its package:type/name form for the message, and it
        // throws Resources.NotFoundException for an unknown id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
