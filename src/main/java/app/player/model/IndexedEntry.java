/*
 * Immutable pair: index is the position at removal, and entry is the removed object itself.
 */
package app.player.model;

/**
 * A queue entry together with the index it had when it was taken out of the queue.
 */
public final class IndexedEntry {
    public final int index;
    public final Object entry;

    public IndexedEntry(int index, Object entry) {
        this.index = index;
        this.entry = entry;
    }
}
