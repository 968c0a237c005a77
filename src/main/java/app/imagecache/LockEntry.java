/*
 * Pairs a ReentrantLock with a mutable reference count.
 */
package app.imagecache;

import java.util.concurrent.locks.ReentrantLock;

public final class LockEntry {
    public int refCount;
    public final ReentrantLock lock = new ReentrantLock();
}
