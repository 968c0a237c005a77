// Stand-in for ExoPlayer's ExoPlayerImpl as the copied player code (app.player3.TrackSelectionHelper,
// app.inputcontent.OnTapListener) names it: a real Player, read under the names that code calls, and
// the playback state it last reported.
package player;

import com.google.android.exoplayer2.Player;

public final class PlayerImpl implements PlayerApi {
    /** What the player last reported (ExoPlayerImpl's playback info). */
    public static final class Info {
        public PlaybackState playbackState;
    }

    public final Player player;
    public final Info internal = new Info();

    public PlayerImpl(Player player) {
        this.player = player;
        internal.playbackState = new PlaybackState(player.getPlaybackState());
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                internal.playbackState = new PlaybackState(playbackState);
            }
        });
    }

    public MediaTimeline getTimeline() {
        return new MediaTimeline(player.getCurrentTimeline());
    }

    public int getPeriodIndex() {
        return player.getCurrentPeriodIndex();
    }

    public boolean isPlayingAd() {
        return player.isPlayingAd();
    }

    public int getAdGroup() {
        return player.getCurrentAdGroupIndex();
    }

    public int getAdIndex() {
        return player.getCurrentAdIndexInAdGroup();
    }

    /** The content position (ms). */
    public long getPosition() {
        return player.getContentPosition();
    }
}
