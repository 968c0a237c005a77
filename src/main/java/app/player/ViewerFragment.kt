/*
 * Shows a queue of files as pages of a horizontal ViewPager2, with a title toolbar, a bottom app
 * bar and an immersive mode. onViewCreated subscribes the bridge's observers and builds the queue
 * from the file selection once per player view model. It then copies the queue into the pager
 * adapter and jumps to the selected item. setImmersive drives the system bars, app bar visibility,
 * the sheet helpers, a background fade and the pager margins. Running animators are kept in view
 * tags (container.tag for the fade, viewPager.tag for the margins), so a new toggle stops the old
 * animation first.
 */
package app.player

import actionbar.ActionBarConfig
import actionbar.ActionBarMode
import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import animator.AnimatorHolder as LiveAnimator
import binding.ViewerBinding
import androidx.core.content.ContextCompat
import color.ColorValue
import com.dravavel.fileall.R
import com.dravavel.fileall.suite.app.AbsFragment
import com.dravavel.suite.animation.LiveAnimatorAttachedOwner
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomappbar.BottomAppBar
import compat.VersionCheck
import app.files.Linkable as AudioNode
import app.files.FileNode
import app.files.ImageInfoHolder as ImageNode
import app.files.AudioItem as LinkNode
import app.files.Node as MediaNode
import app.file.FileItem
import helpers.BackgroundAlphaUpdater
import ui.helpers.ClearTagAnimatorListener
import imagedata.ImageItem
import imaging.ImageLoader
import app.ads2.ViewerItem
import l.e_2
import videoviewer.VideoViewerItem as LinkItem
import androidx.core.view.WindowInsetsControllerCompat as v2_2
import androidx.viewbinding.ViewBinding
import app.media.state.MediaMetadataHolder
import app.player2.PlayerController as PlaybackModel
import audioviewer.AudioViewerItem as MusicItem
import playback.PlaybackController
import app.media.player.PlayerContract
import app.media.player.PlayerViewModel
import app.selection.FileSelection
import views.ViewFinder
import androidx.viewbinding.ViewBindings

class ViewerFragment : AbsFragment<ViewerBinding>(), PlayerContract {

    @JvmField
    var isPortrait: Boolean = false

    /**
     * A result only acts when it is RESULT_OK and a pendingDelete is set. Code 22 passes the
     * stored request to optionManager.dispatchRequest, and code 11 calls bridge.requestDelete with
     * the request's file and parent. Either way pendingDelete is then cleared so the operation is
     * not run a second time; a cancelled result leaves it in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11 and 22 are the request codes of the pending file operation
        val bridge = getViewModel().bridge
        val mvp = bridge.mvp
        if (requestCode != 11) {
            if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
                val request = mvp.fragment.getPlayerViewModel().pendingDelete
                if (request != null) {
                    val fragment = mvp.fragment
                    fragment.getPlayerViewModel().optionManager.dispatchRequest(request.request)
                    fragment.getPlayerViewModel().pendingDelete = null
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            val request = mvp.fragment.getPlayerViewModel().pendingDelete
            if (request != null) {
                val operation = request.request
                bridge.requestDelete(operation.file, operation.parent, false)
                mvp.fragment.getPlayerViewModel().pendingDelete = null
            }
        }
    }

    companion object {
        /**
         * Fallback page index, used when there is no current item or the item is not in the queue.
         */
        const val initialPosition = 0
    }

    override fun getLayoutId(): Int = R.layout.viewer_frag

    override fun getConfig() =
        ActionBarConfig(
            mode = ActionBarMode.HOME,
            showTitle = true,
            menuResId = R.menu.viewer_top_bar
        )

    /**
     * Set by bindView and handed back by getViewBinding.
     */
    var binding: ViewerBinding? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Each lazy builds its value on first access through PlayerLazyInitializer with its own
     * selector. The getters cast that value, so a value of another type fails with
     * ClassCastException.
     */
    val viewModelLazy = lazy(PlayerLazyInitializer(this, 3))
    val playerViewModelLazy = lazy(PlayerLazyInitializer(this, 6))

    fun getViewModel(): PlayerMvp = viewModelLazy.value as PlayerMvp

    fun getPlayerViewModel(): PlayerViewModel = playerViewModelLazy.value as PlayerViewModel


    val pagerAdapterLazy = lazy(PlayerLazyInitializer(this, 4))
    /**
     * The same instance is registered in onViewCreated and unregistered in onDestroyView;
     * unregistering needs this exact object.
     */
    val pageChangeCallback = androidx.viewpager2.adapter.b_2(2, this)

    fun getPagerAdapter(): PlayerPagerAdapter = pagerAdapterLazy.value as PlayerPagerAdapter

    /**
     * Hiding the fullscreen controls goes through this field and does nothing while it is null,
     * whereas showing them forces controlsLazy.
     */
    @JvmField
    var controlsHelper: FullscreenControls? = null
    @JvmField
    var topSheetHelper: MinimalPlayerViewHolder? = null
    @JvmField
    var bottomSheetHelper: PlayerViewHolder? = null
    @JvmField
    val bottomSheetLazy = lazy(PlayerLazyInitializer(this, 0))
    @JvmField
    val topSheetLazy = lazy(PlayerLazyInitializer(this, 5))
    @JvmField
    val controlsLazy = lazy(PlayerLazyInitializer(this, 1))


    /**
     * Added with viewLifecycleOwner, so it is dropped together with the view; setImmersive keeps
     * it enabled only while immersive.
     */
    val backPressCallback = BackPressCallback(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recomputed on each view creation from the current configuration.
        isPortrait =
            requireContext().resources.configuration.orientation ==
                    android.content.res.Configuration.ORIENTATION_PORTRAIT

        val bridge = getViewModel().bridge
        val mvp = bridge.mvp
        // The LiveData observers below are bound to owner (mvp.fragment) and follow its lifecycle.
        val owner = mvp.fragment
        bridge.progressTimer.bindOwner(owner)
        mvp.cache.addListener(owner, bridge.playPauseAction)
        val host = mvp.fragment
        host.getPlayerViewModel().currentItem.observe(owner, bridge.stateObserver)
        (host.getPlayerViewModel().getPlaybackController() as PlaybackController).getPlaybackState()
            .observe(owner, bridge.playbackObserver)
        (host.getPlayerViewModel().getPlaybackController() as PlaybackController).getPlaybackEvents()
            .observe(owner, bridge.metadataObserver)
        (mvp.getPlaybackModel() as PlaybackModel).stateLiveData.observe(owner, bridge.progressObserver)
        (mvp.getPlaybackModel() as PlaybackModel).metadataLiveData.observe(owner, bridge.queueObserver)
        host.getPlayerViewModel().events.getBus().deleteBus.subscribe(owner, bridge.dialogObserver)

        activity
            ?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, backPressCallback)

        (requireBinding() as ViewerBinding).viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = getPagerAdapter()
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Bottom Toolbar
        (requireBinding() as ViewerBinding).bottomAppBar.apply {
            replaceMenu(R.menu.viewer_bottom_bar)
            setNavigationIcon(R.drawable.ic_file_info)
            // Each branch passes the same tint resource twice, chosen by dark mode, and then
            // refreshes the icon's tint.
            if (isDarkMode()) {
                navigationIcon?.let {
                    val context = context
                    val lightColor = R.color.app_system_icon_tint_on_dark
                    val offColor = R.color.app_system_icon_tint_on_dark
                    ImageLoader.applyTint(it, context, lightColor, offColor)
                    ImageLoader.refreshTint(it, context, false)
                }
            } else {
                navigationIcon?.let {
                    val context = context
                    val lightColor = R.color.app_system_icon_tint
                    val offColor = R.color.app_system_icon_tint
                    ImageLoader.applyTint(it, context, lightColor, offColor)
                    ImageLoader.refreshTint(it, context, false)
                }
            }

            // The info and menu listeners use selector 0 here and selector 1 on the top toolbar in
            // onActionBarSetup.
            setNavigationOnClickListener(InfoClickListener(this@ViewerFragment, 0))
            setOnMenuItemClickListener(PlayerMenuListener(this@ViewerFragment, 0))
        }

        val queueOwner = getViewModel().bridge.mvp
        val playerViewModel = queueOwner.fragment.getPlayerViewModel()
        val queue = playerViewModel.queue

        playerViewModel.apply {
            // The initialized flag means the queue is built only once per player view model; later
            // onViewCreated calls keep the existing queue and currentItem.
            if (!initialized) {
                currentItem.value = null // Reset

                var startItem: Any? = null
                // With no selection the queue stays empty, and the empty-queue branch below
                // finishes the activity.
                val selection = services.resolveHost("a1", playerManager).value as FileSelection?
                if (selection != null) {
                    // The order of the when decides overlaps. Any ImageNode is handled first: it
                    // becomes a FileItem when ViewFinder.shouldOpenAsFile says so and an ImageItem
                    // otherwise. AudioNode maps to MusicItem, LinkNode to LinkItem, and everything
                    // else falls back to FileItem.
                    val mappedFiles = (selection.files as Iterable<FileNode>).map<FileNode, ViewerItem> { node ->
                        when (node) {
                            is ImageNode -> {
                                if (ViewFinder.shouldOpenAsFile(node))
                                    FileItem(node)
                                else
                                    ImageItem(node)
                            }
                            is AudioNode -> MusicItem(node)
                            is LinkNode -> LinkItem(node)
                            else -> FileItem(node)
                        }
                    }
                    queue.addAll(mappedFiles)

                    // The selected file becomes the current item
                    for (item in queue) {
                        if ((item as ViewerItem).getNode() == selection.currentFile) {
                            startItem = item
                            break
                        }
                    }
                    currentItem.value = startItem
                }

                initialized = true
            }
        }

        val fragment = queueOwner.fragment
        // An empty queue slides the bottom bar away and finishes the activity, and the rest of the
        // method still runs. Otherwise the adapter's items are replaced rather than appended, so a
        // re-created view shows no duplicates.
        if (queue.isEmpty()) {
            val bottomAppBar = (fragment.requireBinding() as ViewerBinding).bottomAppBar
            bottomAppBar.behavior.slideDown(bottomAppBar)
            fragment.activity?.finish()
        } else {
            val pagerAdapter = fragment.getPagerAdapter()
            val items = pagerAdapter.items
            items.clear()
            items.addAll(queue)
            pagerAdapter.notifyDataSetChanged()
        }

        val fragmentViewModel = fragment.getPlayerViewModel()
        val initialItem = fragmentViewModel.currentItem.value as ViewerItem?

        var targetPosition = initialPosition
        if (initialItem != null) {
            val fragmentQueue = fragmentViewModel.queue
            if (!fragmentQueue.isEmpty()) {
                targetPosition = fragmentQueue.indexOf(initialItem)
                if (targetPosition == -1) {
                    targetPosition = initialPosition
                }
            }
        }

        (fragment.requireBinding() as ViewerBinding).viewPager.setCurrentItem(
            targetPosition,
            false
        )

        val currentItem = fragment.getPlayerViewModel().currentItem.value as ViewerItem?
        if (currentItem != null) {
            fragment.updateTitleSubtitle(
                item = currentItem,
                index = targetPosition,
                size = queue.size
            )
        }

        // In immersive state the work waits for a global layout pass of the pager; otherwise
        // setImmersive(false) applies the bars, margins and back handling right away.
        if (getViewModel().fragment.getPlayerViewModel().isImmersive()) {
            (requireBinding() as ViewerBinding).viewPager.viewTreeObserver.addOnGlobalLayoutListener(e_2(4, this))
        } else {
            setImmersive(false)
        }
    }

    fun showPlaybackError(node: MediaNode) {
        // The file name fills the format argument of the message, and the duration 0 is Snackbar's
        // long length.
        val error = getString(R.string.player_msg_playback_failed, node.getFile().name)
        showMessage(error, 0)
    }

    fun applyMetadata(metadata: MediaMetadataHolder) {
        // Metadata is pushed only when a top sheet exists, the holder is playable and its metadata
        // differs from the stored one, so repeated identical events do not redraw the sheet.
        val helper = topSheetHelper
        if (helper != null && metadata.isPlayable() && helper.getState().metadata != metadata.metadata) {
            helper.getState().setMetadata(metadata.metadata)
            helper.updateMetadata(helper.getState())
        }
    }

    /**
     * Fullscreen (the top bar's action) on or off: the fullscreen controls come and go with
     * immersive mode, which back then leaves first.
     */
    fun updateOrientation(fullscreen: Boolean) {
        // Returns early once detached, since the view binding is needed below.
        if (!isAdded) return
        if (fullscreen) {
            (controlsLazy.value as FullscreenControls).getView().visibility = View.VISIBLE
        } else {
            controlsHelper?.let { it.getView().visibility = View.GONE }
        }
        getPlayerViewModel().stateLiveData.value = fullscreen
        setImmersive(fullscreen)
    }

    fun setImmersive(immersive: Boolean) {
        if (!isAdded) return

        // Order in each branch: system bars, then app bar visibility, then the bottom app bar
        // slides down or up. Leaving immersive also hides the fullscreen controls.
        if (immersive) {
            setSystemBarsAppearance(true)
            setBottomBarVisible(false)
            val bottomAppBar = (requireBinding() as ViewerBinding).bottomAppBar
            bottomAppBar.behavior.slideDown(bottomAppBar)
        } else {
            setSystemBarsAppearance(false)
            setBottomBarVisible(true)
            val bottomAppBar = (requireBinding() as ViewerBinding).bottomAppBar
            bottomAppBar.behavior.slideUp(bottomAppBar)
            controlsHelper?.let { it.getView().visibility = View.GONE }
        }

        val container = (requireBinding() as ViewerBinding).viewerFragment
        // The fade runs when entering immersive, or when leaving with a background already set.
        // Over 300 ms, alpha goes from 0 to the immersiveSurface color's alpha on entry, and from
        // that alpha to 0 on exit, with red, green and blue kept fixed.
        if (immersive || container.background != null) {
            val startColorValue = ContextCompat.getColor(container.context, R.color.immersiveSurface)
            val argb = (ColorValue(startColorValue).value as Number).toInt()

            val toA = Color.alpha(argb)
            val red = Color.red(argb)
            val green = Color.green(argb)
            val blue = Color.blue(argb)

            var startAlpha = if (immersive) 0 else toA
            // A running fade in container.tag is stopped and its current alpha becomes the start
            // value, so reversing midway has no jump: toggling off at alpha 120 fades from 120
            // down to 0.
            if (container.tag != null) {
                val oldAnim = container.tag as ValueAnimator
                startAlpha = oldAnim.animatedValue as Int
                oldAnim.cancel()
                oldAnim.end()
            }

            val animator: ValueAnimator
            if (immersive) {
                animator = ValueAnimator.ofInt(startAlpha, toA)
                animator.duration = 300
                animator.addUpdateListener(BackgroundAlphaUpdater(container, red, green, blue, 0))
                animator.addListener(ClearTagAnimatorListener(0, container))
                // The tag is how the next call finds and stops this animator.
                container.tag = animator
                animator.start()
            } else {
                animator = ValueAnimator.ofInt(startAlpha, 0)
                animator.duration = 300
                animator.addUpdateListener(BackgroundAlphaUpdater(container, red, green, blue, 1))
                animator.addListener(ClearTagAnimatorListener(1, container))
                container.tag = animator
                animator.start()
            }
        }

        // Both sheet helpers, when present, get the new mode and the dark-mode flag.
        bottomSheetHelper?.updateVisibility(immersive, isDarkMode())
        topSheetHelper?.updateVisibility(immersive, isDarkMode())


        val layoutParams = (requireBinding() as ViewerBinding).viewPager.layoutParams as ViewGroup.MarginLayoutParams

        if (immersive) {
            // Margins are animated to zero when either is non-zero.
            if (layoutParams.bottomMargin != 0 || layoutParams.topMargin != 0) {
                animateMargins(0, 0)
            }
        } else {
            val resources = resources
            // Height of the navigation bar from the system dimen. A missing id leaves 0, and a
            // NotFoundException is marked -1 and then reset to 0.
            var navBarHeight = 0
            val navBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (navBarId > 0) {
                try {
                    navBarHeight = resources.getDimensionPixelSize(navBarId)
                } catch (e: Resources.NotFoundException) {
                    navBarHeight = -1
                }
            }
            if (navBarHeight == -1) navBarHeight = 0

            // The status bar height comes from the system dimen. When that id is missing or cannot
            // be resolved, it falls back to the app's own R.dimen.status_bar_height.
            var statusBarHeight: Int
            val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (statusBarId > 0) {
                try {
                    statusBarHeight = resources.getDimensionPixelSize(statusBarId)
                } catch (e: Resources.NotFoundException) {
                    statusBarHeight = -1
                }
            } else {
                statusBarHeight = -1
            }
            if (statusBarHeight == -1) {
                statusBarHeight = resources.getDimensionPixelSize(R.dimen.status_bar_height)
            }

            // Margins are animated when either differs from the bar heights; if both already
            // match, nothing is animated.
            if (layoutParams.bottomMargin != navBarHeight || layoutParams.topMargin != statusBarHeight) {
                // navBarHeight is never negative here, so MarginAnimationListener always moves the
                // bottom margin. For example, bars of 24 and 48 px animate the top margin to 24
                // and the bottom margin to 48.
                animateMargins(statusBarHeight, navBarHeight)
            }
        }
        backPressCallback.isEnabled = immersive
    }

    fun setSystemBarsAppearance(immersive: Boolean) {
        // Without an activity window nothing changes.
        val window = activity?.window ?: return
        val controller = v2_2(window, window.decorView)

        try {
            // Each controller call sits in its own try, so an UnsupportedOperationException from
            // one still lets the others run.
            controller.setSystemBarsBehavior(if (immersive) 2 else 1)
        } catch (e: UnsupportedOperationException) {
        }

        // Bar types 1 and 2 are the status and navigation bars
        try {
            if (!immersive) controller.show(1) else controller.hide(1)
        } catch (e: UnsupportedOperationException) {
        }
        try {
            if (!immersive) controller.show(2) else controller.hide(2)
        } catch (e: UnsupportedOperationException) {
        }
    }

    fun updateTitleSubtitle(item: ViewerItem, index: Int, size: Int) {
        // index is zero-based and the subtitle shows it one-based, so index 0 of 3 reads 1 / 3.
        // Without a toolbar neither the title nor the subtitle is set.
        val displayIndex = index + 1
        val toolbar = getToolbar() ?: return
        val fileName = item.getNode().getFile().name
        setTitle(fileName)
        toolbar.subtitle = "$displayIndex / $size"
    }

    fun animateMargins(topTarget: Int, bottomTarget: Int) {
        if (!isAdded) return

        // A running margin animator in viewPager.tag is stopped first. The new one only drives a
        // fraction from 0 to 1 over 300 ms. MarginAnimationListener does the per-frame margin math
        // starting from the current margins. The LiveAnimator holder is tied to the view lifecycle
        // through LiveAnimatorAttachedOwner.
        if ((requireBinding() as ViewerBinding).viewPager.tag != null) {
            ((requireBinding() as ViewerBinding).viewPager.tag as ValueAnimator).apply {
                cancel()
                end()
            }
        }

        val animator = ValueAnimator.ofFloat(0f, 1f)
        val holder = LiveAnimator(animator)
        viewLifecycleOwner.lifecycle.addObserver(LiveAnimatorAttachedOwner(holder))
        animator.duration = 300L
        animator.addUpdateListener(MarginAnimationListener(this, topTarget, bottomTarget))
        animator.addListener(ClearTagAnimatorListener(2, this))
        (requireBinding() as ViewerBinding).viewPager.tag = animator
        animator.start()
    }

    fun setBottomBarVisible(visible: Boolean) {
        // While the config shows a title, this only toggles appBarLayout visibility and returns.
        // Otherwise it shows or hides the support action bar, and below KitKat it also toggles the
        // app bar layout.
        if (getConfig().showTitle) {
            (requireBinding() as ViewerBinding).appBarLayout.visibility = if (visible) View.VISIBLE else View.GONE
            return
        }

        val actionBarHost = getActionBarHost()
        val actionBar = actionBarHost?.supportActionBar
        if (visible) actionBar?.show() else actionBar?.hide()

        if (!VersionCheck.isAtLeast(Build.VERSION_CODES.KITKAT)) {
            (requireBinding() as ViewerBinding).appBarLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The page callback is unregistered while the binding still exists, before calling super.
     */
    override fun onDestroyView() {
        (requireBinding() as ViewerBinding).viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun showMessage(message: String, duration: Int) {
        // Messages sent after detaching are dropped; the snackbar anchors on viewerFragment.
        if (isAdded) {
            com.google.android.material.snackbar.Snackbar
                .make((requireBinding() as ViewerBinding).viewerFragment, message, duration)
                .show()
        }
    }

    override fun createToolbar(): Toolbar = (requireBinding() as ViewerBinding).titleToolbar

    override fun getViewBinding(): ViewBinding? = binding

    override fun bindView(viewBinding: ViewBinding?) {
        binding = viewBinding as ViewerBinding?
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflates without attaching to container, then resolves each required child by id; any
        // missing one throws NullPointerException naming the resource. The root must be a
        // CoordinatorLayout and is passed to ViewerBinding twice.
        val root = inflater.inflate(R.layout.viewer_frag, container, false)
        val appBarLayout =
            ViewBindings.findChildViewById<View>(root, R.id.appBarLayout) as AppBarLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(R.id.appBarLayout)}"
                )

        val audioPlayerControlsStub =
            ViewBindings.findChildViewById<View>(root, R.id.audioPlayerControlsStub) as ViewStub?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(R.id.audioPlayerControlsStub)}"
                )

        val bottomAppBar = ViewBindings.findChildViewById<View>(root, R.id.bottomAppBar) as BottomAppBar?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.bottomAppBar)}"
            )

        val immersiveTopBar = ViewBindings.findChildViewById<View>(root, R.id.immersiveTopBar) as ViewStub?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.immersiveTopBar)}"
            )

        val titleToolbar = ViewBindings.findChildViewById<View>(root, R.id.titleToolbar) as MaterialToolbar?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.titleToolbar)}"
            )

        val videoPlayerControlsStub =
            ViewBindings.findChildViewById<View>(root, R.id.videoPlayerControlsStub) as ViewStub?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(R.id.videoPlayerControlsStub)}"
                )

        val viewPager = ViewBindings.findChildViewById<View>(root, R.id.viewPager) as ViewPager2?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.viewPager)}"
            )

        val rootLayout = root as CoordinatorLayout
        return ViewerBinding(
            rootLayout,
            appBarLayout,
            audioPlayerControlsStub,
            bottomAppBar,
            immersiveTopBar,
            titleToolbar,
            videoPlayerControlsStub,
            viewPager,
            rootLayout
        )
    }

    override fun onActionItemSelected(item: MenuItem?): Boolean {
        // Only the home item is handled, by finishing the activity; returning false lets other
        // handlers take the rest.
        if (item?.itemId == android.R.id.home) {
            activity?.finish()
            return true
        }

        return false
    }

    override fun onActionBarSetup() {
        // Without a toolbar, no icon or listeners are set.
        getToolbar()?.let { toolbar ->
            applyNavigationIcon()
            toolbar.setNavigationOnClickListener(InfoClickListener(this, 1))
            toolbar.setOnMenuItemClickListener(PlayerMenuListener(this, 1))
        }
    }

}
