/*
 * Forwards player live-data updates to BasePlayerControls, and kind decides what each value means.
 * Kind 0 treats the value as a PlaybackStateCompat and sets the ticker, the play or pause icon and
 * the progress. Any other kind treats it as MediaMetadataCompat, stores it in the owner's state
 * holder and calls updateMetadata.
 */
package app.player.ui;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.dravavel.fileall.R;

import media.player.MediaConstants;
import media.player.MediaSessionPlayer;

import range.Checks;

import ticker.TickerPoster;

import util.FileUtils;

import widgets.ImageLoader;

public final class PlaybackStateObserver implements Observer {
    /**
     * 0 handles playback state and any other value handles metadata; bindControls uses 0 and 1.
     */
    public final int kind;
    public final BasePlayerControls owner;

    public PlaybackStateObserver(BasePlayerControls basePlayerControls, int kind) {
        this.kind = kind;
        this.owner = basePlayerControls;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        BasePlayerControls basePlayerControls = this.owner;
        switch (kind) {
            case 0:
                PlaybackStateCompat playbackStateCompat = (PlaybackStateCompat) obj;
                Checks.checkParameter(basePlayerControls, "this$0");
                Checks.checkParameter(playbackStateCompat, "it");
                TickerPoster ticker = basePlayerControls.ticker;
                int state = playbackStateCompat.getState();
                // State 0 (none) restarts the ticker and shows the play icon; unlike stopped and
                // paused, it leaves the times as they are.
                if (state == 0) {
                    ticker.restart();
                    ImageView playView = basePlayerControls.getPlayView();
                    if (playView != null) {
                        ImageLoader.setPlayIcon(playView);
                        return;
                    }
                    return;
                }
                MediaSessionPlayer mediaSessionPlayer = basePlayerControls.player;
                if (state == 1) {
                    ticker.restart();
                    // Stopped (1) and paused (2) refresh the times from the player's current state
                    // rather than the delivered value, and currentPosition does not extrapolate in
                    // these states.
                    basePlayerControls.updatePlaybackState(mediaSessionPlayer.getPlaybackState());
                    ImageView playView2 = basePlayerControls.getPlayView();
                    if (playView2 != null) {
                        ImageLoader.setPlayIcon(playView2);
                        return;
                    }
                    return;
                }
                if (state == 2) {
                    ticker.restart();
                    basePlayerControls.updatePlaybackState(mediaSessionPlayer.getPlaybackState());
                    ImageView playView3 = basePlayerControls.getPlayView();
                    if (playView3 != null) {
                        ImageLoader.setPlayIcon(playView3);
                        return;
                    }
                    return;
                }
                if (state != 3) {
                    // Buffering (6) only refreshes the times and leaves the ticker and the icon as
                    // they were; any other state is ignored.
                    if (state == 6) {
                        basePlayerControls.updatePlaybackState(mediaSessionPlayer.getPlaybackState());
                        return;
                    }
                    return;
                }
                // Playing (3) is the only state that posts the ticker, matching currentPosition,
                // which extrapolates only while playing.
                ticker.post();
                ImageView playView4 = basePlayerControls.getPlayView();
                if (playView4 != null) {
                    ImageLoader.setIcon$default(playView4, R.drawable.ic_player_action_pause, null, 14);
                    FileUtils.setDescription(playView4, R.string.player_action_pause);
                    return;
                }
                return;
            default:
                MediaMetadataCompat mediaMetadataCompat = (MediaMetadataCompat) obj;
                Checks.checkParameter(basePlayerControls, "this$0");
                Checks.checkParameter(mediaMetadataCompat, "it");
                MediaMetadataCompat mediaMetadataCompat2 = MediaConstants.EMPTY_METADATA;
                // Metadata is accepted only when it is not the shared empty metadata, has a title
                // and has a positive duration; anything else leaves the shown title and range
                // unchanged.
                if (!Checks.areEqual(mediaMetadataCompat, mediaMetadataCompat2) && mediaMetadataCompat.getString("android.media.metadata.TITLE") != null && mediaMetadataCompat.getLong("android.media.metadata.DURATION") > 0 || !Checks.areEqual(mediaMetadataCompat, mediaMetadataCompat2) && mediaMetadataCompat.getString("android.media.metadata.TITLE") != null && mediaMetadataCompat.getLong("android.media.metadata.DURATION") > 0) {
                    // Stored in the holder before updateMetadata runs, so the updateProgress call
                    // that follows reads the new duration.
                    basePlayerControls.getState().setMetadata(mediaMetadataCompat);
                    basePlayerControls.updateMetadata(basePlayerControls.getState());
                    return;
                }
                return;
        }
    }
}
