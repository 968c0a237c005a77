/*
 * A thin subclass that passes the directory and byte limit straight to Glide's DiskLruCacheWrapper
 * and adds no behaviour.
 */
package app.disklru;

import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import java.io.File;

/**
 * Glide's disk LRU cache in a directory, up to maxSize bytes.
 */
public final class DiskLruStore extends DiskLruCacheWrapper {
    public DiskLruStore(File directory, long maxSize) {
        super(directory, maxSize);
    }
}
