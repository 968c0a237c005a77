/*
 * One video page of a viewer: a preview image and play sign sit over a player view that one shared
 * player is moved onto. createBinding builds the three-view binding, and bindView stores it.
 * onViewCreated wires touches and player state, attachPlayer moves the player to this page's view,
 * and bindItem loads the item's preview. updateShutterColor follows immersive mode.
 */
package ui.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.gesture.TouchDispatcher
import binding.VideoViewerBinding
import color.ColorValue as ShutterColor
import com.dravavel.fileall.R
import com.google.android.exoplayer2.ui.StyledPlayerView
import common.ImageLoader
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat as Colors
import app.player2.PlayerController as ExoPlayerHolder
import androidx.viewbinding.ViewBinding
import videoviewer.VideoViewerItem as VideoItem
import ui.viewer.model.VideoViewerViewModel
import androidx.viewbinding.ViewBindings as Views
import viewer.BaseViewerFragment
import app.ads2.ViewerAdapterBase
import app.ads2.ViewerItem
import app.ads2.ViewerViewModel
import java.lang.ref.WeakReference

class VideoViewerFragment : BaseViewerFragment<VideoItem, VideoViewerViewModel,
        VideoViewerAdapter,
        VideoViewerBinding>() {

    private val layoutRes = R.layout.viewer_video_frag
    private var binding: VideoViewerBinding? = null

    override fun getViewBinding(): ViewBinding? = binding

    override fun getLayoutId(): Int = layoutRes

    override fun createMvp(): ViewerAdapterBase {
        return VideoViewerAdapter(this)
    }

    override fun createViewModel(): ViewerViewModel {
        return ViewModelProvider(this).get(VideoViewerViewModel::class.java)
    }


    /**
     * Hides the player with alpha 0 rather than visibility, so it keeps its layout while the
     * preview and play sign come back on top.
     */
    fun resetPlayerViews() {
        with(getBinding()) {
            playerView.alpha = 0f
            previewView.visibility = View.VISIBLE
            playSignView.visibility = View.VISIBLE
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflated without attaching; the container only supplies layout parameters.
        val root = inflater.inflate(R.layout.viewer_video_frag, container, false)
        val playSignView = Views.findChildViewById<ImageView>(root, R.id.playSignView)
        val playerView = Views.findChildViewById<StyledPlayerView>(root, R.id.playerView)
        val previewView = Views.findChildViewById<ImageView>(root, R.id.previewView)

        // Checks run in order, and each throws naming the first missing view's resource entry; the
        // return never completes.
        if (playSignView == null) {
            return root.resources.getResourceName(R.id.playSignView).let {
                throw NullPointerException("Missing required view with ID: $it")
            }
        }
        if (playerView == null) {
            return root.resources.getResourceName(R.id.playerView).let {
                throw NullPointerException("Missing required view with ID: $it")
            }
        }
        if (previewView == null) {
            return root.resources.getResourceName(R.id.previewView).let {
                throw NullPointerException("Missing required view with ID: $it")
            }
        }


        // The layout's root must be a ConstraintLayout or the cast throws.
        return VideoViewerBinding(root as ConstraintLayout, playSignView, playerView, previewView)
    }

    override fun bindView(viewBinding: ViewBinding) {
        // Throws ClassCastException if handed a different binding type.
        binding = viewBinding as VideoViewerBinding
    }

    val playerCallback = PlayerCallback(this)

    /**
     * VideoViewerValueFactory is the initializer. It runs once, on the first read, under the
     * default synchronized lazy mode.
     */
    val lazyValue by lazy(VideoViewerValueFactory(0, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getBinding()) {
            ImageLoader.prepareIcon(playSignView)
            // Touches on the player view go to a TouchDispatcher created with this fragment.
            playerView.setOnTouchListener(TouchDispatcher(1, this@VideoViewerFragment))
        }
        // The player's state shows the player view while this page's video plays and brings the
        // preview back (resetPlayerViews) when it stops.
        getPresenter().playerProvider.derivedReferenceOf().stateLiveData.observe(viewLifecycleOwner,
            app.file2.ChangeHandler(15, getPresenter()))
    }

    override fun attachPlayer(attached: Boolean) {
        // Detaching does nothing, so the player stays on this view until another page's attach
        // takes it.
        if (!attached) {
            return
        }
        val playerHolder = getPresenter().playerProvider.derivedReferenceOf()
        val playerView = getBinding().playerView
        // Assumes the provider's reference is a PlayerController; otherwise this cast throws.
        val exoPlayerHolder = playerHolder as ExoPlayerHolder
        // When the view already holds the player, nothing changes, so repeated attaches are cheap.
        if (playerView.player != exoPlayerHolder.getPlayer()) {
            // Unhooks the player from the view that last held it, so only one view renders it at a
            // time.
            exoPlayerHolder.viewReference?.let { reference ->
                reference.get()?.player = null
            }
            exoPlayerHolder.viewReference?.clear()
            playerView.player = exoPlayerHolder.getPlayer()
            // A weak reference, so the holder does not keep a destroyed page's view alive.
            exoPlayerHolder.viewReference = WeakReference(playerView)
        }
    }

    override fun bindItem(item: VideoItem) {
        val item = item as VideoItem
        val previewView = getBinding().previewView
        // Loads the item's URL into the preview, passing this fragment along to the loader.
        ImageLoader.loadImage(previewView, item.url, this)
    }

    override fun updateShutterColor(immersive: Boolean) {
        // Returns without change when the fragment has no context, for example after detaching.
        val sContext = context ?: return
        // Immersive mode uses the immersiveSurface color; otherwise the shutter is white.
        val c = if (immersive) {
            ShutterColor(
                Colors.getColor(
                    sContext, R.color.immersiveSurface
                )
            )
        } else {
            ShutterColor(
                Colors.getColor(
                    sContext, R.color.white
                )
            )
        }
        // The shutter is the player view's backdrop shown when no video frame is drawn, so it
        // should match the page's surface.
        getBinding().playerView.setShutterBackgroundColor((c.value as Number).toInt())
    }
}
