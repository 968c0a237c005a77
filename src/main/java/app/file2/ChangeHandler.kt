/*
 * Routes observer callbacks to many different screens and list rows through one Observer class.
 * Each ChangeHandler is built with an integer kind and a target, and onChanged casts target to the
 * type that kind expects before running that owner's update. Several branches cast the incoming
 * value to an info, playback state or load state, store it on the current item when none is stored
 * yet, and rewrite a text view or visibility in the owner's binding. The private extensions at the
 * top give those branches uniform names such as media, size, sizeText, controller and image over
 * the differently named members of each type. A kind paired with the wrong target fails with
 * ClassCastException on the first change.
 */
package app.file2

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravavel.fileall.R
import binding.InfoAudioBinding
import binding.InfoVideoBinding as InfoImageBinding
import binding.ImageInfoBinding as InfoLinkBinding
import binding.PreviewBinding
import binding.StorageBinding
import app.grid.LayoutMode
import app.home.content.Item
import resources.FileUtils
import app.ui.listeners.BaseFragment
import app.ui.listeners.binding
import app.prefs.Playlist
import app.files2.ImageLoader
import filemeta.Link as AudioInfo
import filemeta.Metadata as DetailInfo
import filemeta.AudioInfo as ImageInfo
import loading.LoadState
import app.storage.StorageRootInfo
import listitem.ItemType

// The names the kinds below read: an info's media node (node, or file for Metadata) and the media
// file's size; the video row (kinds 10, 11: ImageEntry is VideoFileItem) keeps its info through
// setInfoIfAbsent and its cached row text in cachedName; PlaySignHolder (kind 11) hands out its
// row's item and takes loaded info through showAd.
private val AudioInfo.media get() = node
/**
 * Read on every access, so the size reflects the file when the row text is built, not when the
 * info arrived.
 */
private val AudioInfo.size: Long get() = node.file.length()
private val DetailInfo.media get() = file
private val ImageInfo.media get() = node
private val ImageInfo.size: Long get() = node.file.length()
private val file.list.ImageEntry.media get() = item
/**
 * The Boolean result gates kind 10, and the row is redrawn only when it is true.
 */
private fun file.list.ImageEntry.applyInfo(info: ImageInfo) = setInfoIfAbsent(info)
/**
 * Backed by cachedName, so setting this to null in kind 10 clears the cached text and forces it to
 * be rebuilt from the entry's current info.
 */
private var file.list.ImageEntry.sizeText: String?
  get() = cachedName
  set(value) { cachedName = value }
private fun app.ui.holder.PlaySignHolder.item(): Any = item
private fun app.ui.holder.PlaySignHolder.bindImageInfo(info: ImageInfo) = showAd(info)
// Kind 15, the video page's playback state (n8, t4): the page is its component's host, the viewer's
// player side its controller, whose current() is the current page's item; an item's image is its
// file; the player view shows while the page's item plays, and hidePreview brings the preview back.
private val n8.ImagePreviewBinder.host get() = this
private val n8.ImagePreviewBinder.controller get() = getControls()
private fun app.player.PlayerMvp.current(): Any? = fragment.getPlayerViewModel().currentItem.value
private val t4.SlideState.image get() = this?.file
private val ui.viewer.VideoViewerFragment.viewModel get() = viewModelLazy.value
private val ui.viewer.VideoViewerFragment.binding get() = getBinding()
private val PreviewBinding.controls get() = playerView
private val PreviewBinding.playIcon get() = playSignView
private val PreviewBinding.thumbnail get() = previewView
private fun ui.viewer.VideoViewerFragment.hidePreview() = resetPlayerViews()

/**
 * One instance serves one owner, and kind and target are fixed at construction and must match,
 * since every branch casts target without checking it.
 */
class ChangeHandler(
  val kind: Int,
  val target: Any
) : Observer<Any?> {

  // kind selects which owner type target is and which update runs for it
  override fun onChanged(value: Any?) {
    when (kind) {
      // Ignores the observed value: it reads the current file from the sink fragment's view model
      // and passes it straight to fillData.
      0 -> with(target as FilePresenter) {
        val state = (getState().fileSink as BaseFragment<FileSource, *, *, *>).viewModel.getCurrentFile()
        (getState().fileSink as BaseFragment<FileSource, *, *, *>).fillData(state)
      }
      3 -> with(target as app.mvp3.MvpPresenter) {
        val info = value as DetailInfo
        val newInfo = (mvp.host.viewModel.getCurrentFile() as app.mvp3.MvpModelAdapter).model
        // Keeps the first metadata stored on the model, but the dimensions row is rewritten from
        // every incoming info through describe().
        if (newInfo.meta == null) {
          newInfo.meta = info
        }
        with(mvp.host) {
          (binding as InfoLinkBinding).dimensionsNVView.valueView.text = info.describe()
        }
      }
      4 -> with(target as app.presenter.ScreenPresenter) {
        val info = value as ImageInfo
        val newInfo = (presenter.presenter.viewModel.getCurrentFile() as app.presenter.ScreenAdapter).delegate
        if (newInfo.audioInfo == null) {
          newInfo.audioInfo = info
        }
        // Width and height are joined by a multiplication sign padded with hair spaces, so 1920
        // and 1080 show as 1920 × 1080, and the duration goes through formatDuration.
        with(presenter.presenter) {
          (binding as InfoImageBinding).dimensionsNVView.valueView.text =
            "${info.width}\u200A\u00D7\u200A${info.height}"
          (binding as InfoImageBinding).durationNVView.valueView.text =
            ImageLoader.formatDuration(info.duration)
        }
      }
      1 -> with(target as app.mvp.file.FilePresenter) {
        val info = value as AudioInfo
        val newInfo = (mvp.host.viewModel.getCurrentFile() as app.mvp.file.FileItemModel).file
        // Only the first AudioInfo is kept in state; the duration row shows every incoming value.
        if (newInfo.link == null) {
          newInfo.link = info
        }
        with(mvp.host) {
          (binding as InfoAudioBinding).durationNVView.valueView.text = ImageLoader.formatDuration(
            info.length
          )
        }
      }
      // The value is ignored, and each change reruns the folder info update and then the size text
      // update, in that order.
      2 -> with(target as app.folderinfo2.FolderInfoPresenter) {
        updateFolderInfo()
        updateSizeText()
      }
      // Passes the value straight to onProgress, so it must be a TimeSpan or the cast throws.
      5 -> with(target as app.browser.FileItemHolder) {
        onProgress(value as app.timing.TimeSpan)
      }
      6 -> with(target as storagelist.StorageScreen) {
        // Only LOADING and LOADED are handled, and any other value leaves the screen as it is.
        when (value) {
          LoadState.LOADING -> {
            (view.fragment.binding as StorageBinding).progress.visibility = View.VISIBLE
          }
          LoadState.LOADED -> {
            val fragment = view.fragment
            (fragment.binding as StorageBinding).progress.visibility = View.GONE

            val storagePresenter = fragment.viewModel
            // toSection is rebuilt from a toList() snapshot of the root storage children, with one
            // STORAGE_USAGE item per root and its icon read lazily; every child must be a
            // StorageRootInfo or the cast throws.
            storagePresenter.toSection.clear()
            for (root in storagePresenter.storageSource.getRootStorage().bindings.childList.toList()) {
              storagePresenter.toSection.add(listitem.Item(root as StorageRootInfo, ItemType.STORAGE_USAGE, lazy { root.icon }))
            }
            val storageItems = storagePresenter.items
            // items is emptied and refilled with the same objects, so the list instance stays the
            // one the adapter may already hold.
            storageItems.clear()
            storageItems.addAll(storagePresenter.toSection)

            /**Loading RecyclerView & adapters*/
            val recyclerView = (fragment.binding as StorageBinding).storageRecyclerView
            fragment.viewModel.run {
              when (LayoutMode.LIST_VIEW) {
                LayoutMode.LIST_VIEW -> {
                  recyclerView.setPadding(0, 0, 0, 0)
                  recyclerView.layoutManager = LinearLayoutManager(
                    fragment.requireContext(),
                    RecyclerView.VERTICAL,
                    false
                  )
                }
                LayoutMode.GRID_VIEW -> {
                  val margin = FileUtils.dimensionPixels(
                    recyclerView,
                    R.dimen.grid_view_horizontal_margin
                  )
                  recyclerView.setPadding(margin, 0, margin, 0)
                  fragment.viewModel.run {
                    recyclerView.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
                  }
                }
                else -> throw NoWhenBranchMatchedException()
              }
            }

            // The adapter is created only on the first LOADED, and later loads reuse
            // fragment.itemsAdapter and refresh it.
            if (recyclerView.adapter == null) {
              fragment.itemsAdapter =
                storagelist.StorageListAdapter(view)
                  .apply {
                    items = storageItems
                  }

              recyclerView.adapter = fragment.itemsAdapter
            } else {
              val itemsAdapter = fragment.itemsAdapter
              if (itemsAdapter.items == storageItems) {
                // Same list instance already attached, so the whole data set is refreshed in
                // place instead of swapping the list.
                itemsAdapter.notifyDataSetChanged()
              } else {
                // The adapter is pointed at storageItems itself, so later clear and addAll calls
                // on that list are what it shows.
                itemsAdapter.items = storageItems
                itemsAdapter.notifyDataSetChanged()
              }
            }
          }
        }
      }
      7 -> with(target as app.audiofiles.SizeViewHolder) {
        val info = value as AudioInfo
        val newArgs = item() as app.filelist.AudioEntry

        // Drops info whose media differs from the row's current entry, so a result for another
        // file never lands on this row, and applyInfo must also return true before anything is
        // redrawn.
        if (
          newArgs.media == info.media
          && newArgs.applyInfo(info)
        ) {
          // Clearing the cached text makes the check below rebuild it: with info present the row
          // shows formatSize of its size, and otherwise it shows "...".
          newArgs.sizeText = null

          val entry = item() as app.filelist.AudioEntry
          if (entry.sizeText == null) {
            val current = entry.info
            entry.sizeText = if (current != null) ImageLoader.formatSize(current.size) else "..."
          }

          sizeView.text = entry.sizeText
        }
      }
      8 -> with(target as app.audiofiles.InfoViewHolder) {
        val info = value as AudioInfo
        val newArgs = item() as app.filelist.AudioEntry

        // Same guard as kind 7, so mismatched media or a false applyInfo leaves the entry and row
        // untouched.
        if ((
            newArgs.media == info.media
              && newArgs.applyInfo(info)
            )
        ) {
          newArgs.details = null
          newArgs.update()

          refresh()
        }
      }
      9 -> with(target as app.audiofiles.InfoViewHolder) {
        val info = value as DetailInfo
        val newArgs = item() as app.home.categories.DetailEntry

        // There is no applyInfo step here: the info is stored only when the entry has none, so a
        // second DetailInfo for the same file is ignored entirely, including the redraw.
        if ((
            newArgs.media == info.media
              && newArgs.info == null
            )
        ) {
          newArgs.info = info
          newArgs.sizeText = null
          newArgs.details = null
          newArgs.update()
          refresh()
        }
      }
      10 -> with(target as app.audiofiles.SizeViewHolder) {
        val info = value as ImageInfo
        val newArgs = item() as file.list.ImageEntry

        // Same media and applyInfo guard as kind 7, applied to the video row's ImageEntry.
        if (
          newArgs.media == info.media
          && newArgs.applyInfo(info)
        ) {
          newArgs.sizeText = null

          val entry = item() as file.list.ImageEntry
          if (entry.sizeText == null) {
            val current = entry.info
            entry.sizeText = if (current != null) ImageLoader.formatSize(current.size) else "..."
          }

          sizeView.text = entry.sizeText
        }
      }
      11 -> with(target as app.ui.holder.ImageViewHolder) {
        val info = value as ImageInfo
        // Only the media check guards this row, and showAd receives the info every time it
        // matches.
        if ((item() as file.list.ImageEntry).media == info.media) {
          bindImageInfo(info)
        }
      }
      12 -> with(target as app.home.content.PlaylistObservers) {
        // Acts only while selection is active; selectedPlaylist must hold a DataState whose data
        // is a Playlist, and first() throws NoSuchElementException if no Item has that playlist's
        // id.
        if (selectionMode.isActive()) {
          val content = view.content
          val item = content.items
            .first {
              it is Item && it.id == ((content.selectedPlaylist.value as app.hook.DataState).data as Playlist).id
            } as Item
          select(item, false)
        }
      }
      13 -> with(target as app.content.PlaylistOpener) {
        val playlist = value as Playlist

        // The playlist is opened only when the fragment's settings are enabled, and otherwise the
        // change is dropped.
        if (view.fragment.settings().enabled) {
          openPlaylist(playlist.id)
        }
      }
      14 -> with(target as g8.MusicPreviewBinder) {
        val state = value as PlaybackStateCompat

        // NONE, STOPPED and PAUSED clear the playing flag, and any other state except PLAYING,
        // such as BUFFERING, leaves it unchanged.
        when (state.state) {
          PlaybackStateCompat.STATE_NONE -> host.fragment.setPlaying(playing = false)
          PlaybackStateCompat.STATE_STOPPED -> host.fragment.setPlaying(playing = false)
          PlaybackStateCompat.STATE_PAUSED -> host.fragment.setPlaying(playing = false)
          PlaybackStateCompat.STATE_PLAYING -> {
            val current = (host.fragment.viewModel as g8.MusicPreviewViewModel).current as g8.MusicPreviewItem?
            if (current != null) {
              val audio = current.audio
              if (audio != null) {
                val playerState = host.controller.fragment.playerViewModel().state() as playback.PlayerState
                // PLAYING sets the flag only when the preview's current item has audio that is
                // also the player's current audio, so playback of a different track never marks
                // this preview as playing.
                if (playerState.currentAudio == audio) {
                  host.fragment.setPlaying(playing = true)
                }
              }
            }
          }
        }
      }
      15 -> with(target as n8.ImagePreviewBinder) {
        val state = value as PlaybackStateCompat

        val image = ((host.fragment.viewModel as n8.ImagePreviewViewModel).current as n8.ImagePreviewItem?)?.image
        val fragment = host.fragment

        // The player views are shown only when the preview's image equals the controller's current
        // image, and a null image or any mismatch restores the preview through hidePreview.
        when (
          image != null && (host.controller.current() as t4.SlideState).image == image
        ) {
          true -> when (state.state) {
            // BUFFERING, PLAYING and PAUSED apply the same layout: opaque, visible controls with
            // the play sign and thumbnail hidden but still taking space, since they are INVISIBLE
            // rather than GONE.
            PlaybackStateCompat.STATE_BUFFERING -> {
              (fragment.binding as PreviewBinding)
                .controls.alpha = 1F
              (fragment.binding as PreviewBinding)
                .controls.visibility = View.VISIBLE
              (fragment.binding as PreviewBinding)
                .playIcon.visibility = View.INVISIBLE
              (fragment.binding as PreviewBinding)
                .thumbnail.visibility = View.INVISIBLE
            }
            PlaybackStateCompat.STATE_PLAYING -> {
              (fragment.binding as PreviewBinding)
                .controls.alpha = 1F
              (fragment.binding as PreviewBinding)
                .controls.visibility = View.VISIBLE
              (fragment.binding as PreviewBinding)
                .playIcon.visibility = View.INVISIBLE
              (fragment.binding as PreviewBinding)
                .thumbnail.visibility = View.INVISIBLE
            }
            PlaybackStateCompat.STATE_PAUSED -> {
              (fragment.binding as PreviewBinding)
                .controls.alpha = 1F
              (fragment.binding as PreviewBinding)
                .controls.visibility = View.VISIBLE
              (fragment.binding as PreviewBinding)
                .playIcon.visibility = View.INVISIBLE
              (fragment.binding as PreviewBinding)
                .thumbnail.visibility = View.INVISIBLE
            }

            else -> fragment.hidePreview()
          }
          false -> fragment.hidePreview()
        }
      }
      16 -> with(target as app.ads.slot.AdSlotController) {
        // The value is ignored, and the ad is refreshed only while the slot is visible.
        if (visible)
          refreshAd()
      }
      else -> with(target as loader.LoaderTask) {
        // Any kind not listed above, including negative ones, lands here and expects a LoaderTask,
        // and only LOADED triggers onLoaded.
        if (value == LoadState.LOADED) onLoaded()
      }
    }
  }
}
