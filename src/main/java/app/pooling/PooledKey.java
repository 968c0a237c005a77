package app.pooling;

import java.util.ArrayDeque;

/**
 * A model cache key (the role of Glide's ModelCache.ModelKey, which is package-private there). Keys
 * the model cache evicts go back to the shared pool for reuse.
 */
public final class PooledKey {
    /** Released keys waiting for reuse. */
    public static final ArrayDeque pool = new ArrayDeque();
}
