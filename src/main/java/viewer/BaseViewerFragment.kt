package viewer

import android.os.Bundle
import android.view.View

import app.media.player.PlayerContract
import app.player.PlayerMvp
import app.player.ViewerFragment

import com.dravavel.fileall.suite.app.AbsFragment

import app.ads2.ViewerAdapterBase
import app.ads2.ViewerFragmentView
import app.ads2.ViewerItem
import app.ads2.ViewerPresenterHolder
import app.ads2.ViewerViewModel

abstract class BaseViewerFragment<Item : ViewerItem, VM : ViewerViewModel, Mvp : ViewerAdapterBase, VB : androidx.viewbinding.ViewBinding>
    : AbsFragment<VB>(), ViewerFragmentView {

    /**
     * The presenter and view model are created on first access, not at construction, so the
     * abstract factories can run once the subclass is ready.
     */
    @JvmField
    val presenterLazy = lazy { createMvp() }
    @JvmField
    val viewModelLazy = lazy { createViewModel() }
    fun getViewerMvp(): PlayerMvp {
        return (requireParentFragment() as ViewerFragment).getViewModel()
    }

    @Suppress("UNCHECKED_CAST")
    fun getPresenter() : Mvp {
        return presenterLazy.value as Mvp
    }

    /**
     * Final so subclasses cannot skip presenter initialisation after the base setup.
     */
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        getPresenter().owner.observe()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A missing arguments bundle or key yields -1, and getOrNull then gives a null item.
        val p = arguments?.getInt("arg_position", -1) ?: -1

        // Select the item at this page's position if the view model accepts it
        val holder: ViewerPresenterHolder = getPresenter().owner as ViewerPresenterHolder
        // The view model is read through the host's fragment, which may be a different instance
        // than this one.
        val model = (holder.component.presenter as BaseViewerFragment<*, *, *, *>).viewModelLazy.value
        val viewerMvp = holder.component.controls
        val item = viewerMvp.fragment.getPagerAdapter().items.getOrNull(p) as ViewerItem?
        if (model.accepts(item)) {
            model.current = item as Item
        }

        val currentItem = (holder.component.presenter as BaseViewerFragment<*, *, *, *>).viewModelLazy.value.current
        if (currentItem != null) {
            holder.component.presenter.bind(currentItem)
        }
    }

    abstract fun createViewModel() : ViewerViewModel
    abstract fun createMvp() : ViewerAdapterBase

    /** The page's binding, as the pages read it. */
    val views: VB
        get() = requireBinding()

    fun getBinding(): VB = requireBinding()

    /** The page shows the item it was given (its own item type). */
    abstract fun bindItem(item: Item)

    @Suppress("UNCHECKED_CAST")
    override fun bind(item: ViewerItem) {
        bindItem(item as Item)
    }

    /** A tap on the page: the fullscreen controls come and go, or immersive mode is switched. */
    fun toggleFullscreen() {
        (getPresenter().owner as ViewerPresenterHolder).updateOverlayVisibility()
    }

    /** The page became the current one (true) or stopped being it; a video page takes the player. */
    open fun attachPlayer(attached: Boolean) {
    }

    /** Immersive mode went on or off; a video page recolours its shutter. */
    open fun updateShutterColor(immersive: Boolean) {
    }

    /** The page's item is loading (true) or loaded. */
    open fun onLoadingChanged(loading: Boolean) {
    }

    override fun setVisible(xxx: Boolean) {
        attachPlayer(xxx)
    }
    override fun setActive(xxx: Boolean) {
        updateShutterColor(xxx)
    }
}
