/*
 * Binds one FileItem row: bindItem sets the icon, dims directories, picks the context menu and
 * checkbox from the fragment's selection state, flashes a highlight on changed items and
 * subscribes to progress when the file is a FileWrapper. A Renderer serves as the LiveData
 * lifecycle owner, is kept across binds and is destroyed in onRecycle, which also clears the image
 * and forgets the observed file. Subclasses extend animatedViews and override onProgress.
 */
package app.browser

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.file2.ChangeHandler
import app.filebrowser2.FileItem
import app.filebrowser2.ItemLayout
import app.timing.TimeSpan
import app.ui.listeners.ClickDispatcher
import color.ColorValue
import com.dravavel.fileall.R
import app.files.FileWrapper as IProgressFile
import com.dravavel.fileall.suite.view.ContextMenuConstraintLayout
import androidx.core.content.ContextCompat as ColorResolver
import app.files2.ImageLoader
import render.Renderer
import ui.helpers.BackgroundFadeListener
import ui.helpers.FadeUpdateListener
import utils.FileUtils
import ui.ViewFinder

abstract class FileItemHolder(
    parentView: RecyclerView,
    @JvmField val component: FileDirComponent,
    layout: ItemLayout,
) : BaseItemHolder(parentView, component, layout) {

    @JvmField val icon = ViewFinder.find(this, R.id.iconView) as ImageView
    @JvmField val choiceBox = ViewFinder.find(this, R.id.choiceView) as CheckBox
    private val highlightView = ViewFinder.find(this, R.id.highlightFlashView)
    /**
     * A new list is built on each read; each bind dims or undims every view in it, and the default
     * holds only the icon.
     */
    open val animatedViews: ArrayList<View>
        get() = arrayListOf(icon)
    /**
     * itemView must be a ContextMenuConstraintLayout, or the first access throws.
     */
    private val contextMenuLayout: ContextMenuConstraintLayout by lazy {
        itemView as ContextMenuConstraintLayout
    }
    /**
     * Created on the first progress subscription, reused for later ones, and moved to DESTROYED on
     * recycle.
     */
    private var progressObserver: Renderer? = null
    /**
     * Compared in bindItem so rebinding the same file does not subscribe again.
     */
    private var progressFile: IProgressFile? = null
    private val progressListener2 = ChangeHandler(5, this)

    /**
     * Listeners are set once per holder, not on each bind.
     */
    init {
        with(itemView) {
            isClickable = true
            setOnClickListener(ClickDispatcher(3, this@FileItemHolder))
        }
        choiceBox.setOnCheckedChangeListener(CheckChangeListener(component, this, 0))
    }

    override fun bindItem() {
        val item = getItem() as FileItem
        val file = item.file
        val contentDescription = file.getPath()
        icon.contentDescription = contentDescription

        val fragment = component.fragment

        val viewModel = fragment.viewModel
        val viewMode = viewModel.getViewMode()
        val columnCount = viewModel.getGridColumns()
        item.applyLayout(viewMode, columnCount)

        // Bind image
        val previewSize = 20
        ImageLoader.loadPreviewCentered(icon, file, fragment, previewSize)

        // Set disabled styled if needed
        val cloudItem = item.directory
        // Directories go to alpha 0.5, and the check skips views already at 0.5; other items are
        // always undimmed, since recycled views may still be dimmed.
        animatedViews.forEach { view ->
            if (cloudItem) {
                if (view.alpha != 0.5f) {
                    FileUtils.dim(view)
                    view.alpha = 0.5f
                }
            } else {
                FileUtils.undim(view)
            }
        }
        contextMenuLayout.apply {
            val cmInfo = cmInfo
            cmInfo.item = getItem()
        }

        val presenter = component.getNavigator()
        val listener = presenter.fragment

        val selectionEnabled = fragment.isSelectionEnabled()
        val selectMode = fragment.isSelectMode()
        with(itemView) {
            // With selection enabled the menu is removed; otherwise the parent fragment taken from
            // the navigator builds it.
            when (selectionEnabled) {
                true -> setOnCreateContextMenuListener(null)
                else -> setOnCreateContextMenuListener(listener)
            }
        }
        when {
            // The checkbox shows only in select mode, and its state mirrors item.highlighted.
            selectMode -> {
                choiceBox.apply {
                    visibility = View.VISIBLE
                    isChecked = item.highlighted
                }
            }

            else -> {
                choiceBox.apply {
                    visibility = View.GONE
                }
            }
        }
        if (item.changed) {
            // Cleared before animating so a later rebind does not replay the flash.
            item.changed = false
            highlightView.apply {
                // The running animator is kept in a view tag and cancelled so flashes on a reused
                // view never overlap.
                val existingAnimator = getTag(R.id.view_tag_key_highlight_flash_animator) as? Animator
                existingAnimator?.cancel()
                // The previous background and alpha are captured for BackgroundFadeListener to
                // restore when the flash ends.
                val oldColor = background
                val oldAlpha = alpha
                // Set new background color
                val accentColor = ColorValue(ColorResolver.getColor(context, R.color.accent)).value
                setBackgroundColor(accentColor)
                // Start new animation
                val animator = ObjectAnimator.ofFloat(
                    this,
                    "alpha",
                    0.0f,
                    0.32f,
                    0.0f,
                    0.32f,
                    0.0f,
                    0.16f,
                    0.0f,
                    0.16f,
                    0.0f,
                    0.08f,
                    0.0f,
                    0.08f,
                    0.0f,
                ).apply {
                    duration = 2300
                    addUpdateListener(FadeUpdateListener(0, highlightView))
                    addListener(
                        BackgroundFadeListener(
                            highlightView,
                            oldColor,
                            oldAlpha,
                            highlightView,
                            oldColor,
                            oldAlpha,
                        )
                    )
                }
                animator.start()
                setTag(R.id.view_tag_key_highlight_flash_animator, animator)
            }
        }

        // On a new file, the old observer is removed first so a reused holder never receives
        // another file's updates.
        if (progressFile != item.file) {
            progressFile?.liveData?.removeObserver(progressListener2)
            progressFile = null
            val file1 = item.file
            if (file1 is IProgressFile) {
                progressFile = file1

                // The current value is sent right away so progress shows before the next emission;
                // a non-null value of another type makes this cast throw.
                val initTimeSpan = file1.liveData?.value as TimeSpan?
                initTimeSpan?.let { onProgress(it) }

                progressFile?.let { initProgressView ->
                    initProgressView.liveData?.let { liveData ->
                        val lifecycleOwner = progressObserver ?: Renderer().apply {
                            start()
                            progressObserver = this
                        }
                        // The observer stays attached to the Renderer until onRecycle destroys its
                        // lifecycle.
                        liveData.observe(lifecycleOwner, progressListener2)
                    }
                }
            }
        }
    }

    override fun onRecycle() {
        // Detach this holder's listener from the item if it is still attached
        runCatching {
            val item = getItem()
            if (item.listener == progressListener) {
                item.listener = null
            }
        }
        ImageLoader.clearImage(icon)
        val lifecycle1 = progressObserver
        // LiveData removes observers whose owner reaches DESTROYED, so this detaches
        // progressListener2.
        lifecycle1?.lifecycle?.setCurrentState(Lifecycle.State.DESTROYED)
        progressObserver = null
        progressFile = null
    }

    /**
     * Receives the file's current TimeSpan on bind; does nothing unless a subclass overrides it.
     */
    open fun onProgress(progress: TimeSpan) {
    }
}
