/*
 * A decision that never allows reuse. NOOP and NOOP_RESOLVER are the shared instances the
 * resolvers return.
 */
package app.resource;

import com.bumptech.glide.request.transition.Transition.ViewAdapter;

public final class NoopDecider implements CacheDecision {
    public static final NoopDecider NOOP = new NoopDecider();
    public static final NoneStrategyResolver NOOP_RESOLVER = new NoneStrategyResolver();

    @Override
    public final boolean shouldReuse(final Object value, final ViewAdapter target) {
        return false;
    }
}
