/*
 * Serializes work on one lock file between threads and, when asked, between processes. The
 * constructor maps the file's absolute path to a single ReentrantLock in the static registry, so
 * every helper for the same path shares one thread lock. acquire takes that lock and may add an
 * exclusive OS lock on the .lck file, and release drops both. Each acquire must be paired with a
 * release on the same thread.
 */
package app.filelock;

import range.Checks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLockHelper {
    public final Lock threadLock;
    public final File lockFile;
    public FileChannel lockChannel;
    public final boolean useFileLock;

    /**
     * Manages locking for a singular lock file.
     */
    public FileLockHelper(String name, File rootDir, boolean useFileLock) {
        this.useFileLock = useFileLock;
        // For a name of "db", this is rootDir/db.lck.
        lockFile = new File(rootDir, name.concat(".lck"));
        String absPath = lockFile.getAbsolutePath();
        Checks.checkValueNotNull(absPath, "lockFile.absolutePath");
        // Lookup and insert happen under one monitor, so two helpers built at once for the same
        // path can't each create their own lock.
        synchronized (FileLockHelper.lockRegistry) {
            Lock lock = (Lock) FileLockHelper.lockRegistry.get(absPath);
            if (lock == null) {
                lock = new ReentrantLock();
                FileLockHelper.lockRegistry.put(absPath, lock);
            }
            threadLock = lock;
        }
    }

    public final void acquire(boolean blocking) {
        threadLock.lock();
        if (blocking) {
            File file = lockFile;
            FileChannel channel = null;
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null) parentFile.mkdirs();
                channel = new FileOutputStream(file).getChannel();
                // This call blocks until the OS grants the exclusive lock on the whole file.
                channel.lock();
            } catch (IOException ignored) {
                // On failure only the thread lock is held, and release then has no channel to
                // close.
                channel = null;
            }
            lockChannel = channel;
        }
    }

    public final void release() {
        try {
            FileChannel channel = lockChannel;
            if (channel != null) channel.close();
        } catch (IOException ignored) {
        }
        // Unlocking last keeps other threads out until the file lock is gone; ReentrantLock.unlock
        // throws IllegalMonitorStateException if this thread holds no lock.
        threadLock.unlock();
    }

    public static final HashMap lockRegistry = new HashMap();
}
