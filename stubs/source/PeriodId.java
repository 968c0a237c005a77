// Stand-in for ExoPlayer's MediaSource.MediaPeriodId as the copied analytics code (app.player3) names
// it: the real id's fields (periodUid, adGroupIndex, adIndexInAdGroup, nextAdGroupIndex), and the id.
package source;

import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSource;

public final class PeriodId extends MediaPeriodId {
    public final MediaSource.MediaPeriodId id;

    public PeriodId(MediaSource.MediaPeriodId id) {
        super(id);
        this.id = id;
    }
}
