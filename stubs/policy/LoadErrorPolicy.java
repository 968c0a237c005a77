// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy as app.models.ModelBuilder names it: retries
// a failed load minLoadableRetryCount times.
package policy;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class LoadErrorPolicy {
    public final DefaultLoadErrorHandlingPolicy policy;

    public LoadErrorPolicy(int minLoadableRetryCount, Object unused) {
        this.policy = new DefaultLoadErrorHandlingPolicy(minLoadableRetryCount);
    }
}
