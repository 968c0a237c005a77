/*
 * Copies the dataType of the LoadData given at construction into the loadType field of a
 * PlaybackStats target; invoke throws if the target is null or not a PlaybackStats.
 */
package app.player3;

import java.io.IOException;

import events.ListenerEvent;
import source.LoadData;
import source.LoadRequest;

public final class PlaybackPositionAction implements ListenerEvent {
    public final LoadData loadData;

    public PlaybackPositionAction(EventContext context, LoadRequest request, LoadData loadData, IOException error, boolean canceled) {
        this.loadData = loadData;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackStats stats = (PlaybackStats) ((EventTarget) obj);
        stats.getClass();

        stats.loadType = this.loadData.dataType;
    }
}
