// Stand-in for ExoPlayer's DataSource.Factory as app.models.ModelBuilder names it.
package http;

import com.google.android.exoplayer2.upstream.DataSource;

public interface SourceFactory extends DataSource.Factory {
}
