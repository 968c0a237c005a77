/*
 * LruCache for finished lookup states, where type says which key and state classes an instance
 * holds: 0 links, 1 file info, 2 folder info, 3 image metadata, and any other value audio.
 */
package app.cache;

import android.util.LruCache;

import app.files.AudioItem;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import app.state5.CounterState;
import app.state5.RetryCounterState;
import app.state5.ScrollCounterState;
import app.state5.TimerCounterState;
import app.state5.ToggleCounterState;

public final class PageLruCache extends LruCache {

    public final int type;

    public PageLruCache(int type) {
        // Because sizeOf gives every entry 512, this 2097152 limit holds 2097152 / 512 = 4096
        // entries before the least recently used one is evicted.
        super(2097152);
        this.type = type;
    }

    // every entry counts the same, whatever its content
    @Override
    public final int sizeOf(Object obj, Object obj2) {
        // The casts only check that the key and value match the type; a mismatched pair throws
        // ClassCastException when LruCache sizes it.
        switch (this.type) {
            case 0:
                Linkable linkable = (Linkable) obj;
                CounterState counterState = (CounterState) obj2;
                return 512;
            case 1:
                FileNode fileNode = (FileNode) obj;
                RetryCounterState retryCounterState = (RetryCounterState) obj2;
                return 512;
            case 2:
                DirectoryNode directoryNode = (DirectoryNode) obj;
                TimerCounterState timerCounterState = (TimerCounterState) obj2;
                return 512;
            case 3:
                ImageInfoHolder imageInfoHolder = (ImageInfoHolder) obj;
                ScrollCounterState scrollCounterState = (ScrollCounterState) obj2;
                return 512;
            default:
                AudioItem audioItem = (AudioItem) obj;
                ToggleCounterState toggleCounterState = (ToggleCounterState) obj2;
                return 512;
        }
    }
}
