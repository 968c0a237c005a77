// Stand-in for Firebase datatransport's store query steps as app.inputcontent.OnTapListener names them; kind 3
// lists the destinations (backend and priority) that have pending events.
package common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import runtime.Destination;
import store.EventStore;

public final class StoreQuery implements EventStore.Task {
    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run(SQLiteDatabase database) {
        List<Destination> destinations = new ArrayList<>();
        // kind is never read, so every kind runs this query. With no join to the events table, it
        // lists every stored destination, unlike the datatransport store, which returns only
        // contexts that still have events.
        try (Cursor cursor = database.rawQuery("SELECT distinct backend_name, priority FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) {
                destinations.add(new Destination(cursor.getString(0), cursor.getInt(1)));
            }
        }
        return destinations;
    }
}
