/*
 * A single Observer class whose kind picks one of three jobs. Kind 0 waits for a file's link and
 * retries audio. Kind 1 waits for a video's audio info and retries video. Any other kind attaches
 * a DialogFragment's view to its dialog once a lifecycle owner is emitted. Kinds 0 and 1 are
 * one-shot: on the first non-null value they remove themselves from the dispatcher's LiveData.
 * They continue only if that file is still the viewer's current item, so a load that finishes
 * after the user has moved on is dropped.
 */
package app.media.player;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Objects;

import app.files.AudioItem;
import app.files.Linkable;
import app.media.state.MediaMetadataHolder;
import app.player.PlayerMvp;
import app.player.ViewerFragment;

import audioviewer.AudioViewerItem;

import filemeta.AudioInfo;
import filemeta.Link;

import range.Checks;

import videoviewer.VideoViewerItem;

import app.ads2.ViewerItem;

public final class PlayerLoadObserver implements Observer {
    public final int kind;
    /**
     * This holds a MediaPresenter for kinds 0 and 1 and a DialogFragment otherwise. A mismatched
     * object fails with a ClassCastException inside onChanged.
     */
    public final Object presenter;

    public PlayerLoadObserver(int kind, Object obj) {
        this.kind = kind;
        this.presenter = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Link fileEvent = (Link) obj;
                // A null value is ignored, and the observer stays registered for the next
                // emission.
                if (fileEvent != null) {
                    final MediaPresenter mediaPresenter = (MediaPresenter) this.presenter;
                    final Linkable linkable = fileEvent.node;
                    // Removed before the retry, so each registration causes at most one playAudio
                    // call.
                    mediaPresenter.fileManager.getDispatcher().getLinkState(linkable).secondaryData.removeObserver(this);
                    ViewerItem viewerItem = (ViewerItem) mediaPresenter.mvp.fragment.getPlayerViewModel().currentItem.getValue();
                    if (viewerItem instanceof AudioViewerItem) {
                        AudioViewerItem audioViewerItem = (AudioViewerItem) viewerItem;
                        if (Checks.areEqual(linkable, audioViewerItem.linkable)) {
                            // autoPlay false means the audio plays only if the view model's
                            // isActive flag is still set.
                            mediaPresenter.playAudio(audioViewerItem, false);
                        }
                    }
                }
                break;
            case 1:
                AudioInfo audioEvent = (AudioInfo) obj;
                if (audioEvent != null) {
                    final MediaPresenter mediaPresenter2 = (MediaPresenter) this.presenter;
                    final AudioItem audioItem = audioEvent.node;
                    mediaPresenter2.fileManager.getDispatcher().getAudioState(audioItem).secondaryData.removeObserver(this);
                    PlayerMvp playerMvp = mediaPresenter2.mvp;
                    ViewerItem viewerItem2 = (ViewerItem) playerMvp.fragment.getPlayerViewModel().currentItem.getValue();
                    if (viewerItem2 instanceof VideoViewerItem) {
                        VideoViewerItem videoViewerItem = (VideoViewerItem) viewerItem2;
                        if (Checks.areEqual(audioItem, videoViewerItem.item)) {
                            ViewerFragment viewerFragment = playerMvp.fragment;
                            // applyMetadata runs only when loadMetadata actually replaced the
                            // holder's metadata.
                            if (viewerFragment.getPlayerViewModel().loadMetadata()) {
                                viewerFragment.applyMetadata((MediaMetadataHolder) viewerFragment.getPlayerViewModel().metadataHolder.getValue());
                            }
                            // Makes PlayerObserver kind 2 seek to the saved position the first
                            // time this video reports playing.
                            videoViewerItem.seekPending = true;
                            mediaPresenter2.playVideo(videoViewerItem, false);
                        }
                    }
                }
                break;
            default:
                // Attaches the dialog content once the view lifecycle owner is available
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                if (lifecycleOwner != null) {
                    DialogFragment dialogFragment = (DialogFragment) this.presenter;
                    // Nothing is attached when the fragment is not shown as a dialog.
                    if (dialogFragment.getShowsDialog()) {
                        View view = dialogFragment.requireView();
                        // A view that already has a parent cannot become the dialog's content, so
                        // this fails fast instead of calling setContentView.
                        if (view.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        if (dialogFragment.getDialog() != null) {
                            // Level 3 is Log.DEBUG for the FragmentManager tag.
                            if (Log.isLoggable("FragmentManager", 3)) {
                                Objects.toString(dialogFragment.getDialog());
                            }
                            dialogFragment.getDialog().setContentView(view);
                        }
                    }
                }
                break;
        }
    }
}
