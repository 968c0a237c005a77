/*
 * Picks a cache decision from the source a resource came from.
 */
package app.resource;

import com.bumptech.glide.load.DataSource;

public interface StrategyResolver {
    CacheDecision resolve(DataSource source);
}
