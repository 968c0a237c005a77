/*
 * Adds a Counters snapshot to a PlaybackStats target's running totals. Only variant 1 changes
 * anything, adding renderedCount to renderedTotal and droppedCount to droppedTotal; the other
 * variants just cast the target to EventTarget.
 */
package app.player3;

import counters.Counters;
import events.ListenerEvent;

public final class PlaybackProgressAction implements ListenerEvent {
    public final int variant;

    public final Counters format;

    public PlaybackProgressAction(EventContext context, Counters format, int variant) {
        this.variant = variant;
        this.format = format;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((EventTarget) obj).getClass();
                break;
            case 1:
                PlaybackStats stats = (PlaybackStats) ((EventTarget) obj);
                int i = stats.renderedTotal;
                Counters counters = this.format;
                // For example, a renderedTotal of 10 and a renderedCount of 4 give 14;
                // droppedTotal grows the same way.
                stats.renderedTotal = counters.renderedCount + i;
                stats.droppedTotal += counters.droppedCount;
                break;
            case 2:
                ((EventTarget) obj).getClass();
                break;
            default:
                ((EventTarget) obj).getClass();
                break;
        }
    }
}
