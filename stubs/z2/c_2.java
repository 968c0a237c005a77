// Stand-in for an obfuscated holder (z2.c_2) the shrunk build merged: a listener wrapper whose
// target is C (ExoPlayer's audio event dispatcher) and Firebase's cross-process file lock
// (l acquires, A releases).
package z2;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class c_2 {
    /** The wrapped target. */
    public Object C;
    private FileChannel channel;
    private FileLock lock;

    public c_2(Object target) {
        this.C = target;
    }

    /** Takes the installation store's file lock; null when the lock file cannot be opened. */
    public static c_2 l(Context context) {
        try {
            FileChannel channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            c_2 holder = new c_2(null);
            holder.channel = channel;
            holder.lock = channel.lock();
            return holder;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Releases the lock and closes its file. */
    public void A() {
        try {
            lock.release();
            channel.close();
        } catch (IOException e) {
            // The channel is gone, and its lock with it.
            lock = null;
        }
    }
}
