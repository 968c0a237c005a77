// Stand-in for Firebase datatransport's clear step: empties the dropped-event counts once they are reported.
package store;

import android.database.sqlite.SQLiteDatabase;

public final class ClearTask implements EventStore.Task {
    public final EventStore store;
    public final int kind;

    public ClearTask(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object run(SQLiteDatabase database) {
        // The library also resets the last metrics upload time here.
        database.delete("log_event_dropped", null, null);
        return null;
    }
}
