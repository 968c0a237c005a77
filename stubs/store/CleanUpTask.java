// Stand-in for Firebase datatransport's clean-up step: deletes the events older than the cutoff and answers how
// many went.
package store;

import android.database.sqlite.SQLiteDatabase;

public final class CleanUpTask implements EventStore.Task {
    public final EventStore store;
    public final long cutoff;
    public final int kind;

    public CleanUpTask(EventStore store, long cutoff, int kind) {
        this.store = store;
        this.cutoff = cutoff;
        this.kind = kind;
    }

    @Override
    public Object run(SQLiteDatabase database) {
        // Only deletes here; the library also records these events as dropped for age.
        return database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
    }
}
