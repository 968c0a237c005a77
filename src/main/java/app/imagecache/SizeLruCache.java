/*
 * An LRU cache with two modes, chosen by constructor. Mode 0 holds resources weighed by their byte
 * size, and on eviction it passes the resource to the listener if one is set. Mode 1 holds pooled
 * keys that weigh 1 each, and it pushes evicted keys back onto PooledKey's shared pool. trimMemory
 * shrinks either mode according to the memory-pressure level.
 */
package app.imagecache;

import android.support.v4.media.session.l0_2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import app.pooling.PooledKey;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;

import java.util.ArrayDeque;

public final class SizeLruCache extends LruCache {
    // 0: resource cache, 1: pooled key cache
    public final int mode;
    public Object listener;


    /**
     * j is the maximum total weight, which in this mode is the sum of resource sizes.
     */
    public SizeLruCache(long j) {
        super(j);
        this.mode = 0;
    }

    public SizeLruCache(l0_2 source) {
        // Because every mode-1 entry weighs 1, the 500 limit caps the entry count.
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
                // A null resource still weighs 1.
                if (resource == null) {
                    return 1;
                }
                return resource.getSize();
            default:
                return 1;
        }
    }

    public final void trimMemory(int i) {
        // Level 40 and above empties the cache. Level 20 and above, or exactly 15, trims to half
        // the max, so 1000 becomes 500. Other levels change nothing.
        if (i >= 40) {
            trimToSize(0L);
        } else if (i >= 20 || i == 15) {
            long maxSize;
            synchronized (this) {
                maxSize = getMaxSize();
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
                // The pool is a static deque, so the offer is made while holding its lock.
                synchronized (arrayDeque) {
                    arrayDeque.offer(pooledKey);
                    return;
                }
            default:
                Key key = (Key) obj;
                Resource resource = (Resource) obj2;
                MemoryCache.ResourceRemovedListener removalListener = (MemoryCache.ResourceRemovedListener) listener;
                if (removalListener == null) {
                    return;
                }
                if (resource == null) {
                    return;
                }
                // Glide's engine, as the listener, recycles the resource.
                removalListener.onResourceRemoved(resource);
                return;
        }
    }
}
