package app.imagecache;

import java.io.File;

import app.keys.CacheKey;
import app.resources.CacheWriter;

/**
 * Maps cache keys to files; write fills an entry through the given writer.
 */
public interface DiskCache {

    File getFile(CacheKey key);
    void write(CacheKey key, CacheWriter writer);
}
