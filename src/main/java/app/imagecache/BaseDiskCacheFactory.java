/*
 * Builds a disk LRU store capped at maxSize in the app cache directory, or in a subdirectory named
 * by the config. createCache returns null when that directory is missing or cannot be made.
 */
package app.imagecache;

import android.content.Context;

import app.disklru.DiskLruStore;

import com.google.android.gms.internal.measurement.m4_2;

import java.io.File;

public abstract class BaseDiskCacheFactory {
    public final m4_2 config;
    public final long maxSize;

    public BaseDiskCacheFactory(m4_2 config) {
        // 262144000 bytes is 250 × 1024 × 1024, a 250 MiB cap.
        this.maxSize = 262144000L;
        this.config = config;
    }

    public final DiskLruStore createCache() {
        m4_2 config = this.config;
        File cacheDirectory = ((Context) config.B).getCacheDir();
        if (cacheDirectory == null) {
            cacheDirectory = null;
        } else if ((String) config.C != null) {
            cacheDirectory = new File(cacheDirectory, (String) config.C);
        }
        if (cacheDirectory == null) {
            return null;
        }
        if (!cacheDirectory.isDirectory()) {
            if (!cacheDirectory.mkdirs()) {
                return null;
            }
        }
        return new DiskLruStore(cacheDirectory, this.maxSize);
    }
}
