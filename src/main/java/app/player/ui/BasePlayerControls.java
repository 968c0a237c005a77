/*
 * Drives a player control bar whose views come from subclasses: bindControls wires the click and
 * seek listeners, applies the light style and subscribes two PlaybackStateObserver instances to
 * the player's live data. Playback state updates flow through updatePlaybackState into
 * updateProgress, which writes the position, remaining time and seek bar. Metadata updates go to
 * updateMetadata, which sets the seek bar range and title and then refreshes progress. The seek
 * listener's touch map and the MediaMetadataHolder behind getState are the state these paths
 * share, and progress takes its duration from that holder.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.media.state.MediaMetadataHolder;
import app.player.ViewerFragment;

import com.dravavel.fileall.R;

import holders.ViewProvider;

import kotlin.Lazy;

import compat.VersionCheck;

import callbacks.IndexedAction;

import java.util.concurrent.TimeUnit;

import media.player.MediaSessionPlayer;
import media.player.PlayerControls;

import range.Checks;

import resources.ThemeColors;

import ticker.TickerPoster;

import util.FileUtils;

import widgets.ImageLoader;

/**
 * Subclasses supply the views and togglePlayback; a view getter may return null to leave that view
 * out.
 */
public abstract class BasePlayerControls implements ViewProvider {
    public final PlayerControls controller;
    public final LifecycleOwner lifecycleOwner;
    public final MediaSessionPlayer player;
    /**
     * Set by bindControls only when a seek bar exists; while it is null, updatePlaybackState
     * treats the bar as not being dragged.
     */
    public SeekBarChangeForwarder seekListener;
    /**
     * Holds the MediaMetadataHolder that getState returns; it keeps the duration and title the
     * controls show.
     */
    public final Lazy stateLazy;
    /**
     * Posted by the playback observer while playing and restarted on other states; bindControls
     * ties it to the lifecycle owner.
     */
    public final TickerPoster ticker;
    public final View view;
    /**
     * Kind 0 takes PlaybackStateCompat values; bindControls subscribes it to
     * player.getQueueTitle().
     */
    public final PlaybackStateObserver playbackStateObserver = new PlaybackStateObserver(this, 0);
    /**
     * Kind 1 takes MediaMetadataCompat values; bindControls subscribes it to
     * player.getCurrentQueue().
     */
    public final PlaybackStateObserver metadataObserver = new PlaybackStateObserver(this, 1);

    public BasePlayerControls(View view, MediaSessionPlayer mediaSessionPlayer, PlayerControls playbackController, ViewerFragment viewerFragment) {
        this.view = view;
        this.player = mediaSessionPlayer;
        this.controller = playbackController;
        this.lifecycleOwner = viewerFragment;
        // getState reads the holder through this Lazy, which takes its value from
        // StateHolderFactory.
        this.stateLazy = Checks.createLazy(StateHolderFactory.INSTANCE);
        this.ticker = new TickerPoster(new IndexedAction(9, this));
    }

    /**
     * Must run once the views exist. Codes 0, 1 and 2 given to ControlClickForwarder mean play,
     * previous and next, and the seek listener is stored before it is set so that
     * updatePlaybackState can read its touch map.
     */
    public final void bindControls() {
        ImageView prevView = getPrevView();
        if (prevView != null) {
            ImageLoader.setIcon$default(prevView, R.drawable.ic_player_action_fast_rewind, null, 14);
            FileUtils.setDescription(prevView, R.string.player_action_fast_rewind);
        }
        ImageView nextView = getNextView();
        if (nextView != null) {
            ImageLoader.setIcon$default(nextView, R.drawable.ic_player_action_fast_forward, null, 14);
            FileUtils.setDescription(nextView, R.string.player_action_fast_forward);
        }
        View clickable = getPlayView();
        if (clickable != null) {
            clickable.setOnClickListener(new ControlClickForwarder(this, 0));
        }
        View clickable2 = getPrevView();
        if (clickable2 != null) {
            clickable2.setOnClickListener(new ControlClickForwarder(this, 1));
        }
        View clickable3 = getNextView();
        if (clickable3 != null) {
            clickable3.setOnClickListener(new ControlClickForwarder(this, 2));
        }
        SeekBar seekBar = getSeekBar();
        if (seekBar != null) {
            SeekBarChangeForwarder seekBarChangeForwarder = new SeekBarChangeForwarder(this);
            this.seekListener = seekBarChangeForwarder;
            seekBar.setOnSeekBarChangeListener(seekBarChangeForwarder);
        }
        // Starts in the light style, which also hides the position, remaining and title views
        // until a dark style is applied.
        updateVisibility(false, false);
        // LiveData delivers to these observers only while lifecycleOwner is active, and it drops
        // them when that owner is destroyed.
        this.player.getQueueTitle().observe(this.lifecycleOwner, this.playbackStateObserver);
        this.player.getCurrentQueue().observe(this.lifecycleOwner, this.metadataObserver);
        this.ticker.bindOwner(this.lifecycleOwner);
    }

    /**
     * Null by default, so updateVisibility changes no background unless a subclass overrides this.
     */
    public View getBackgroundView() {
        return null;
    }

    public abstract ImageView getNextView();

    public abstract ImageView getPlayView();

    public abstract ImageView getPrevView();

    public abstract TextView getPositionView();

    public abstract TextView getRemainingView();

    public abstract SeekBar getSeekBar();

    /**
     * Called for clicks on the play view, which is code 0 in ControlClickForwarder.
     */
    public abstract void togglePlayback();

    /**
     * Returns the same holder on every call, shared with the metadata observer and updateProgress.
     */
    public final MediaMetadataHolder getState() {
        return (MediaMetadataHolder) this.stateLazy.getValue();
    }

    /**
     * Null by default, so no title is set, shown or hidden unless a subclass supplies a view.
     */
    public TextView getTitleView() {
        return null;
    }

    @Override
    public final View getView() {
        return this.view;
    }

    /**
     * Called by the metadata observer after it stores new metadata in the holder. The seek bar
     * counts whole seconds, so a 125,400 ms duration gives a max of 125; an unknown duration
     * leaves the old max in place.
     */
    public final void updateMetadata(MediaMetadataHolder mediaMetadataHolder) {
        long duration = mediaMetadataHolder.getDuration();
        if (ImageLoader.isKnownDuration(duration)) {
            SeekBar seekBar = getSeekBar();
            if (seekBar != null) {
                seekBar.setMax((int) TimeUnit.MILLISECONDS.toSeconds(duration));
            }
        }
        TextView titleView = getTitleView();
        if (titleView != null) {
            MediaMetadataCompat mediaMetadataCompat = mediaMetadataHolder.metadata;
            // The title is resolved once: while source is still "None" it is replaced by the
            // metadata title, or by "--" when that is null, and later calls reuse the stored
            // value.
            if (Checks.areEqual(mediaMetadataHolder.source, "None") && mediaMetadataCompat != null) {
                String title = mediaMetadataCompat.getString("android.media.metadata.TITLE");
                mediaMetadataHolder.source = title == null ? "--" : title;
            }
            // A source still at "None", meaning no metadata has arrived, shows as "--".
            titleView.setText(!Checks.areEqual(mediaMetadataHolder.source, "None") ? mediaMetadataHolder.source : "--");
        }
        // Refreshes the times at once from the player's current state so that they match the new
        // duration.
        updatePlaybackState(this.player.getPlaybackState());
    }

    /**
     * Reads from the seek listener's touch map whether the user is dragging the seek bar, so that
     * updateProgress leaves the bar alone during a drag.
     */
    public final void updatePlaybackState(PlaybackStateCompat playbackStateCompat) {
        boolean tracking;
        long position = currentPosition(playbackStateCompat);
        SeekBarChangeForwarder seekBarChangeForwarder = this.seekListener;
        boolean notTracking = false;
        if (seekBarChangeForwarder != null) {
            // A bar with no entry, or one marked FALSE, counts as not being dragged; the seek bar
            // must still exist whenever the listener does.
            SeekBar seekBar = seekBarChangeForwarder.owner.getSeekBar();
            Checks.checkNotNull(seekBar);
            Boolean bool = (Boolean) seekBarChangeForwarder.touchStates.get(seekBar);
            tracking = (bool == null || !bool.booleanValue()) ? notTracking : true;
        } else {
            tracking = notTracking;
        }
        updateProgress(tracking, position);
    }

    /** The position now: only while playing is the stored one stale. */
    private static long currentPosition(PlaybackStateCompat playbackStateCompat) {
        long position = playbackStateCompat.getPosition();
        // State 3 is playing. Example: a stored position of 10,000 ms, last updated 2,000 ms ago
        // at speed 1.5, gives 13,000 ms.
        if (playbackStateCompat.getState() == 3) {
            // While playing, extrapolate the position from the last update time and speed
            position = (long) ((SystemClock.elapsedRealtime() - playbackStateCompat.getLastPositionUpdateTime()) * playbackStateCompat.getPlaybackSpeed() + position);
        }
        return position;
    }

    /**
     * Fast rewind (a negative offset) and fast forward: seeks the playing file offset ms from where it
     * is now, within the file; it plays on or stays paused as it was.
     */
    public final void skip(long offset) {
        // Uses the extrapolated position, so a skip made while playing starts from where playback
        // is now.
        long position = currentPosition(this.player.getPlaybackState());
        // The metadata gives no duration (0) until the player knows it.
        long duration = this.player.getMetadata().getLong("android.media.metadata.DURATION");
        // Example with a 60,000 ms duration: at 55,000 a skip of 15,000 clamps to 60,000, and at
        // 5,000 a skip of -10,000 clamps to 0. With duration 0 only the lower clamp applies.
        this.controller.seekTo(Math.max(0, duration > 0 ? Math.min(position + offset, duration) : position + offset));
    }

    /**
     * Writes the position, the remaining time and the seek bar progress; tracking true means the
     * user is dragging, so the bar is not moved. The duration comes from the state holder, not
     * from the player.
     */
    public final void updateProgress(boolean tracking, long position) {
        long duration = getState().getDuration();
        // A negative position is raised to 0 only when the duration is known; the upper clamp
        // below applies either way.
        if (ImageLoader.isKnownDuration(duration) && position < 0) {
            position = 0;
        }
        if (position > duration) {
            position = duration;
        }
        TextView positionView = getPositionView();
        if (positionView != null) {
            // Example: a position of 30,000 with a duration of 90,000 shows 30,000 elapsed and
            // 60,000 remaining, each formatted by formatDuration.
            if (ImageLoader.isKnownDuration(position)) {
                positionView.setText(ImageLoader.formatDuration(position));
            } else {
                positionView.setText(R.string.duration_unknown);
            }
        }
        TextView remainingView = getRemainingView();
        if (remainingView != null) {
            if (ImageLoader.isKnownDuration(position) && ImageLoader.isKnownDuration(duration)) {
                remainingView.setText(ImageLoader.formatDuration(duration - position));
            } else {
                remainingView.setText(R.string.duration_unknown);
            }
        }
        // Skipped while the user is dragging so the bar does not jump under their finger.
        if (!tracking) {
            SeekBar seekBar = getSeekBar();
            if (seekBar != null) {
                if (ImageLoader.isKnownDuration(duration) && ImageLoader.isKnownDuration(position)) {
                    // At the end the bar is pinned to its max; otherwise progress is in whole
                    // seconds, so 30,500 ms gives 30.
                    if (position == duration) {
                        ImageLoader.setSeekProgress(seekBar, seekBar.getMax(), true);
                        return;
                    } else {
                        ImageLoader.setSeekProgress(seekBar, (int) TimeUnit.MILLISECONDS.toSeconds(position), true);
                        return;
                    }
                }
                // An unknown duration or position resets the bar to 0.
                ImageLoader.setSeekProgress(seekBar, 0, false);
            }
        }
    }

    /**
     * Picks the dark style when either immersive or dark is true, and the light style otherwise.
     * Both styles set the seek bar tints, the control icon tints and the background. The time and
     * title views are shown only in the dark style.
     */
    public final void updateVisibility(boolean immersive, boolean dark) {
        boolean darkStyle = immersive || dark;
        if (darkStyle) {
            SeekBar seekBar = getSeekBar();
            if (seekBar != null) {
                int sdkInt = VersionCheck.sdkInt;
                // SeekBar tint lists exist from API 21; older versions tint the progress layer,
                // the background layer and the thumb drawable directly.
                if (sdkInt >= 21) {
                    seekBar.setProgressTintList(ThemeColors.getColorStateList(seekBar.getContext(), R.color.seekbar_progress_tint_on_dark));
                    seekBar.setProgressBackgroundTintList(ThemeColors.getColorStateList(seekBar.getContext(), R.color.seekbar_progress_background_tint_on_dark));
                    seekBar.setThumbTintList(ThemeColors.getColorStateList(seekBar.getContext(), R.color.seekbar_thumb_tint_on_dark));
                }
                if (sdkInt < 21) {
                    Drawable drawableFindLayerDrawable = ImageLoader.findLayerDrawable(seekBar, android.R.id.progress);
                    if (drawableFindLayerDrawable != null) {
                        Context context = seekBar.getContext();
                        Checks.checkExpression(context, "getContext(...)");
                        ImageLoader.tintDrawable(drawableFindLayerDrawable, context, R.color.seekbar_progress_tint_on_dark, R.color.color_seekbar_progress_tint_on_dark);
                    }
                    Drawable drawableFindLayerDrawable2 = ImageLoader.findLayerDrawable(seekBar, android.R.id.background);
                    if (drawableFindLayerDrawable2 != null) {
                        Context context2 = seekBar.getContext();
                        Checks.checkExpression(context2, "getContext(...)");
                        ImageLoader.tintDrawable(drawableFindLayerDrawable2, context2, R.color.seekbar_progress_background_tint_on_dark, R.color.color_seekbar_progress_background_tint_on_dark);
                    }
                    Drawable thumb = seekBar.getThumb();
                    Checks.checkExpression(thumb, "getThumb(...)");
                    Context context3 = seekBar.getContext();
                    Checks.checkExpression(context3, "getContext(...)");
                    ImageLoader.tintDrawable(thumb, context3, R.color.seekbar_thumb_tint_on_dark, R.color.color_seekbar_thumb_tint_on_dark);
                    ImageLoader.refreshTint(thumb, context3, true);
                }
            }
            ImageView playView = getPlayView();
            if (playView != null) {
                ImageLoader.setDarkTint(playView);
            }
            ImageView nextView = getNextView();
            if (nextView != null) {
                ImageLoader.setDarkTint(nextView);
            }
            ImageView prevView = getPrevView();
            if (prevView != null) {
                ImageLoader.setDarkTint(prevView);
            }
            // Immersive takes priority over dark for the choice of background.
            if (immersive) {
                View backgroundView = getBackgroundView();
                if (backgroundView != null) {
                    backgroundView.setBackgroundResource(R.drawable.viewer_video_player_controls_bg_immersive);
                }
            } else {
                View backgroundView2 = getBackgroundView();
                if (backgroundView2 != null) {
                    backgroundView2.setBackgroundResource(R.drawable.viewer_video_player_controls_bg_on_dark);
                }
            }
        } else {
            SeekBar seekBar2 = getSeekBar();
            if (seekBar2 != null) {
                int sdkInt2 = VersionCheck.sdkInt;
                if (sdkInt2 >= 21) {
                    seekBar2.setProgressTintList(ThemeColors.getColorStateList(seekBar2.getContext(), R.color.seekbar_progress_tint));
                    seekBar2.setProgressBackgroundTintList(ThemeColors.getColorStateList(seekBar2.getContext(), R.color.seekbar_progress_background_tint));
                    seekBar2.setThumbTintList(ThemeColors.getColorStateList(seekBar2.getContext(), R.color.seekbar_thumb_tint));
                }
                if (sdkInt2 < 21) {
                    Drawable drawableFindLayerDrawable3 = ImageLoader.findLayerDrawable(seekBar2, android.R.id.progress);
                    if (drawableFindLayerDrawable3 != null) {
                        Context context4 = seekBar2.getContext();
                        Checks.checkExpression(context4, "getContext(...)");
                        ImageLoader.tintDrawable(drawableFindLayerDrawable3, context4, R.color.seekbar_progress_tint, R.color.color_seekbar_progress_tint);
                    }
                    Drawable drawableFindLayerDrawable4 = ImageLoader.findLayerDrawable(seekBar2, android.R.id.background);
                    if (drawableFindLayerDrawable4 != null) {
                        Context context5 = seekBar2.getContext();
                        Checks.checkExpression(context5, "getContext(...)");
                        ImageLoader.tintDrawable(drawableFindLayerDrawable4, context5, R.color.seekbar_progress_background_tint, R.color.color_seekbar_progress_background_tint);
                    }
                    Drawable thumb2 = seekBar2.getThumb();
                    Checks.checkExpression(thumb2, "getThumb(...)");
                    Context context6 = seekBar2.getContext();
                    Checks.checkExpression(context6, "getContext(...)");
                    ImageLoader.tintDrawable(thumb2, context6, R.color.seekbar_thumb_tint, R.color.color_seekbar_thumb_tint);
                    ImageLoader.refreshTint(thumb2, context6, true);
                }
            }
            ImageView playView2 = getPlayView();
            if (playView2 != null) {
                ImageLoader.setLightTint(playView2);
            }
            ImageView nextView2 = getNextView();
            if (nextView2 != null) {
                ImageLoader.setLightTint(nextView2);
            }
            ImageView prevView2 = getPrevView();
            if (prevView2 != null) {
                ImageLoader.setLightTint(prevView2);
            }
            View backgroundView3 = getBackgroundView();
            if (backgroundView3 != null) {
                backgroundView3.setBackgroundResource(R.drawable.viewer_video_player_controls_bg);
            }
        }
        // Visible only in the dark style; the light style hides them.
        TextView positionView = getPositionView();
        if (positionView != null) {
            ImageLoader.setVisible(positionView, darkStyle);
        }
        TextView remainingView = getRemainingView();
        if (remainingView != null) {
            ImageLoader.setVisible(remainingView, darkStyle);
        }
        TextView titleView = getTitleView();
        if (titleView != null) {
            ImageLoader.setVisible(titleView, darkStyle);
        }
    }
}
