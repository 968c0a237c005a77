package app.ui.listeners

import actionbar.ActionBarConfig
import actionbar.ActionBarMode
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import app.ads.slot.AdSlotController
import app.file2.FileSink
import app.file2.FilePresenterProvider
import app.file2.FileSource
import app.file2.FileViewModel
import com.dravavel.fileall.R
import com.dravavel.fileall.suite.app.AbsFragment
import com.dravavel.fileall.ui.info.view.NameValueView
import androidx.viewbinding.ViewBinding
import app.images.ImageLoader
import java.text.SimpleDateFormat as DateTextFormat
import java.util.Date
import nodes.FileNodes

/**
 * Shared base for file detail fragments: toolbar setup and file metadata display.
 */

abstract class BaseFragment<
        Item : FileSource,
        VM : FileViewModel,
        Mvp : FilePresenterProvider,
        VB : ViewBinding
        > : AbsFragment<VB>(),

    FileSink {

    companion object {
        val initialFlag = 0
    }

    abstract fun getViewModelImpl(): VM

    val viewModel: VM by lazy { getViewModelImpl() }

    /** The screen's file view model (made on first use), as FilePresenter reads it. */
    fun requireFileViewModel(): VM = viewModel

    abstract fun createPresenter(): Mvp

    abstract fun getMainStub(): ViewStub

    abstract fun getSecondaryStub(): ViewStub

    abstract fun getNameView2(): NameValueView

    abstract fun getKindView(): NameValueView

    abstract fun getSizeView(): NameValueView

    abstract fun getWhereView(): NameValueView

    abstract fun getModifiedView(): NameValueView

    /** Shows the screen's own part of the file (its preview); setFile hands each file here. */
    abstract fun bindItem(item: Item)

    /** The file chosen for display: the screen binds its preview. */
    @Suppress("UNCHECKED_CAST")
    final override fun setFile(file: FileSource) = bindItem(file as Item)

    /** Fills the shared rows, as FilePresenter calls it before setFile (the label is set by then). */
    @Suppress("UNCHECKED_CAST")
    fun setupToolbar(source: FileSource) = fillData(source as Item)

    /** The current view's binding; throws before the view is created. */
    fun getBinding(): VB = requireBinding()

    private val presenter: Mvp by lazy { createPresenter() }

    /** The screen of this fragment's pair (its presenter). */
    protected fun fileScreen() = presenter.getFileScreen()

    /** The ad slot under the file info, made on first use; FilePresenter binds and shows it. */
    @JvmField
    val fileAdSlot: Lazy<AdSlotController> = lazy { AdSlotController(viewModel.adsManager, ViewWrapperFactory.INSTANCE) }

    private val adStubHolder: AdSlotController by fileAdSlot

    private val dateFormatter: DateTextFormat by lazy { DateTextFormat("yyyy-MM-dd HH:mm:ss") }

    final override fun getConfig(): ActionBarConfig {

        return listConfig
    }

    private val listConfig = ActionBarConfig(
        mode = ActionBarMode.HOME, enable = true
    )

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {

        var consumed = false

        // Only the home button is consumed; other items return false so other handlers may process
        // them.
        if (item?.itemId == android.R.id.home) {

            // Finishes the whole activity rather than popping this fragment.
            getActivity()
                ?.finish()

            consumed = true
        }
        return consumed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getNameView2().nameView.setText(R.string.file_info_name)
        getKindView().nameView.setText(R.string.file_info_kind)
        getSizeView().nameView.setText(R.string.file_info_size)
        getWhereView().nameView.setText(R.string.file_info_where)
        getModifiedView().nameView.setText(R.string.file_info_modified)

        adStubHolder.adStub = getMainStub()
        adStubHolder.templateStub = getSecondaryStub()

        // Runs after labels and ad stubs are set, so both are in place when the screen attaches
        // and loads.
        presenter.getFileScreen().bindState()

        presenter.getFileScreen().loadState()
    }

    open fun fillData(item: Item) {

        // Nothing is filled while the fragment has no context, since the size formatting needs it.
        getContext()?.apply {

            getNameView2().valueView.setText(item.getSource().getTitle())
            getKindView().valueView.setText(item.getSource().getFileInfo().typeName)
            getSizeView().valueView.setText(ImageLoader.format(FileNodes.totalSize(item.getSource()), this))
            getWhereView().valueView.setText(item.label)
            // Date takes milliseconds since the epoch, so getModifiedTime must be in milliseconds.
            getModifiedView().valueView.setText(dateFormatter.format(Date(item.getSource().getFileInfo().lastModified)))
        }
    }

    final override fun onActionBarSetup() {

        val toolbar = getToolbar()
        if (toolbar == null) return
        val layoutParams = toolbar.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val resources = toolbar.resources
            // Looks up the platform's own status bar height; a zero id means the resource is
            // absent.
            val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val rawStatusBarHeight = try {
                if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId)
                else -1
            } catch (e: Resources.NotFoundException) {
                -1
            }
            // -1 marks a missing or unresolvable platform value, and the app's own dimen is the
            // fallback.
            layoutParams.topMargin = if (rawStatusBarHeight == -1) {
                resources.getDimensionPixelSize(R.dimen.status_bar_height)
            } else {
                rawStatusBarHeight
            }
            toolbar.layoutParams = layoutParams
        }
        applyNavigationIcon()
        // Back goes through the dispatcher, so registered back callbacks run, unlike the home menu
        // item which finishes the activity.
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}

/** The screen's binding, as the info screens read it (throws before the view is created). */
val <VB : ViewBinding> BaseFragment<*, *, *, VB>.binding: VB get() = getBinding()
