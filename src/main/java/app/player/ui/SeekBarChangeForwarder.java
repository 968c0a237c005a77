/*
 * Turns seek bar drags into seeks and records whether each seek bar is being dragged. The start
 * and stop of a touch set a flag per seek bar in touchStates, which
 * BasePlayerControls.updatePlaybackState reads so that progress updates do not move a bar under
 * the user's finger.
 */
package app.player.ui;

import android.widget.ImageView;
import android.widget.SeekBar;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import range.Checks;

import widgets.ImageLoader;

public final class SeekBarChangeForwarder implements SeekBar.OnSeekBarChangeListener {
    public final BasePlayerControls owner;
    /**
     * Entries remain after a touch ends, marked FALSE rather than removed.
     */
    public final LinkedHashMap touchStates;

    public SeekBarChangeForwarder(BasePlayerControls basePlayerControls) {
        this.owner = basePlayerControls;
        this.touchStates = new LinkedHashMap();
    }

    public final void markTracking(SeekBar seekBar) {
        Checks.checkParameter(seekBar, "seekBar");
        this.touchStates.put(seekBar, Boolean.TRUE);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Checks.checkParameter(seekBar, "seekBar");
        // Only user changes seek; progress set by updateProgress arrives with fromUser false, so
        // it cannot loop back into seekTo.
        if (fromUser) {
            int max = seekBar.getMax();
            BasePlayerControls basePlayerControls = this.owner;
            if (progress == max) {
                ImageView playView = basePlayerControls.getPlayView();
                if (playView != null) {
                    ImageLoader.setPlayIcon(playView);
                }
            }
            // At the max the exact metadata duration is used instead of whole seconds: with a max
            // of 125 for 125,400 ms, it seeks to 125,400 rather than 125,000.
            long positionMs = progress == seekBar.getMax() ? basePlayerControls.player.getMetadata().getLong("android.media.metadata.DURATION") : TimeUnit.SECONDS.toMillis(progress);
            // Passing true as tracking updates the times without moving the bar back.
            basePlayerControls.updateProgress(fromUser, positionMs);
            basePlayerControls.controller.seekTo(positionMs);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        markTracking(seekBar);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        unmarkTracking(seekBar);
    }

    public final void unmarkTracking(SeekBar seekBar) {
        Checks.checkParameter(seekBar, "seekBar");
        this.touchStates.put(seekBar, Boolean.FALSE);
    }
}
