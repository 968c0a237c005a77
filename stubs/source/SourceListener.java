// Stand-in for ExoPlayer's MediaSourceEventListener as the copied analytics code (app.player3) names it.
package source;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

public interface SourceListener extends MediaSourceEventListener {
}
