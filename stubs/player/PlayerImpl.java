// Stand-in for ExoPlayer's ExoPlayerImpl as the copied player code (app.player3.TrackSelectionHelper,
// app.inputcontent.OnTapListener) names it: a real Player, read under the names that code calls.
package player;

import com.google.android.exoplayer2.Player;

public final class PlayerImpl implements PlayerApi {
    public final Player player;

    public PlayerImpl(Player player) {
        this.player = player;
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
