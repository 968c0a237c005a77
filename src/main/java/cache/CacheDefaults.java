/*
 * Offers one shared instance through INSTANCE; the private constructor allows no other.
 */
package cache;

/**
 * The child caches' shared companion: checks made before one cache takes another's lists.
 */
public final class CacheDefaults {
    public static final CacheDefaults INSTANCE = new CacheDefaults();

    private CacheDefaults() {
    }
}
