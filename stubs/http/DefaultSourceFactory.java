// Stand-in for ExoPlayer's DefaultHttpDataSource.Factory as app.models.ModelBuilder names it: HTTP
// sources with the user agent set (ExoPlayer's own when null).
package http;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public final class DefaultSourceFactory implements SourceFactory {
    public String userAgent;

    @Override
    public DataSource createDataSource() {
        return new DefaultHttpDataSource.Factory().setUserAgent(userAgent).createDataSource();
    }
}
