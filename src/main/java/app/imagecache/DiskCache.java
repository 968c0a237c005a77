/*
 * Looks up a key's cached file, or writes one through a Glide Writer.
 */
package app.imagecache;

import java.io.File;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

public interface DiskCache {

    File getFile(Key key);
    void write(Key key, Writer writer);
}
