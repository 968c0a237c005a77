// Stand-in for ExoPlayer's MediaLoadData as the copied analytics code (app.player3) names it.
package source;

import com.google.android.exoplayer2.source.MediaLoadData;

public final class LoadData {
    /** The C.DATA_TYPE_* of the load. */
    public final int dataType;

    public LoadData(MediaLoadData data) {
        this.dataType = data.dataType;
    }
}
