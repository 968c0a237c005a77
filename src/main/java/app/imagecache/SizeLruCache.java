package app.imagecache;

import android.support.v4.media.session.l0_2;

import app.keys.CacheKey;
import app.lru.LruCache;
import app.pooling.PooledKey;
import app.resources.Resource;
import app.resources.ResourceEngine;

import java.util.ArrayDeque;

public final class SizeLruCache extends LruCache {
    // 0: resource cache, 1: pooled key cache
    public final int mode;
    public Object listener;


    public SizeLruCache(long j) {
        super(j);
        this.mode = 0;
    }

    public SizeLruCache(l0_2 source) {
        // Each entry counts as 1 in this mode, so 500 means at most 500 keys.
        super(500L);
        this.mode = 1;
        this.listener = source;
    }

    @Override
    public final int getSize(Object obj) {
        switch (mode) {
            case 1:
                return 1;
            case 0:
                Resource resource = (Resource) obj;
                if (resource == null) {
                    // A null resource is counted as 1 so sizes stay positive.
                    return 1;
                }
                return resource.getSize();
            default:
                return 1;
        }
    }

    public final void trimMemory(int i) {
        // Level 40 and above empties the cache. Levels 20 and up, or exactly 15, halve it. Other
        // levels leave it alone.
        if (i >= 40) {
            trimToSize(0L);
        } else if (i >= 20 || i == 15) {
            long maxSize;
            // maxSize is read under the cache lock because it can change at runtime. For example,
            // a 500 limit trims to 250.
            synchronized (this) {
                maxSize = this.maxSize;
            }
            trimToSize(maxSize / 2);
        }
    }

    @Override
    public final void onItemEvicted(Object obj, Object obj2) {
        switch (mode) {
            case 1:
                PooledKey pooledKey = (PooledKey) obj;
                pooledKey.getClass();
                ArrayDeque arrayDeque = PooledKey.pool;
                // Evicted keys go back to the shared pool for reuse, offered under the pool's
                // lock.
                synchronized (arrayDeque) {
                    arrayDeque.offer(pooledKey);
                    return;
                }
            default:
                CacheKey key = (CacheKey) obj;
                Resource resource = (Resource) obj2;
                RemovalListener removalListener = (RemovalListener) listener;
                // With no listener or no resource there is nothing to recycle.
                if (removalListener == null) {
                    return;
                }
                if (resource == null) {
                    return;
                }
                // The listener must be a ResourceEngine, or this cast throws.
                ResourceEngine engine = (ResourceEngine) removalListener;

                engine.recycler.recycle(resource, true);
                return;
        }
    }
}
