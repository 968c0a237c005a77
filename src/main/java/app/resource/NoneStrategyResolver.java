/*
 * Ignores the data source and always returns the shared no-op decision.
 */
package app.resource;

import com.bumptech.glide.load.DataSource;

public final class NoneStrategyResolver implements StrategyResolver {
    @Override
    public final CacheDecision resolve(final DataSource dataSource) {
        return NoopDecider.NOOP;
    }
}
