// Stand-in for ExoPlayer's Player.Listener as the merged listener events of
// app.inputcontent.OnTapListener call it, with the stand-in event types.
package player;

import java.util.List;

import app.metadata.Metadata;
import text.TextGroup;
import tracks.TrackInfo;
import video.VideoDimensions;

public interface PlayerListener {
    void onPlaybackStateChanged(PlaybackState state);

    void onTracksChanged(TrackInfo tracks);

    void onMetadata(Metadata metadata);

    void onItemsChanged(List items);

    void onDeviceDetailsChanged(DeviceDetails details);

    void onTextGroup(TextGroup cues);

    void onVideoDimensionsChanged(VideoDimensions size);
}
