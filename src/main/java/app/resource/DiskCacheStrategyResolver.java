/*
 * Returns the no-op decision for memory-cache loads. Every other source gets one
 * CrossFadeDecision, built from limit and enabled on first use and then reused.
 */
package app.resource;

import app.fade.CrossFadeDecision;
import com.bumptech.glide.load.DataSource;

public final class DiskCacheStrategyResolver implements StrategyResolver {
    public final int limit;
    public final boolean enabled;
    public CrossFadeDecision fileFetcher;

    @Override
    public final CacheDecision resolve(final DataSource dataSource) {
        return (dataSource == DataSource.MEMORY_CACHE)
            ? NoopDecider.NOOP
            :  (fileFetcher == null)
                ? (fileFetcher = new CrossFadeDecision(limit, enabled))
                : (fileFetcher);
    }

    public DiskCacheStrategyResolver(int limit, boolean enabled) {
        this.limit = limit;
        this.enabled = enabled;
    }
}
