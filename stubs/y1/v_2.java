// Stand-in for Room's shrunk RoomDatabase calls (y1.v_2); hands on to the served WorkDatabase.
package y1;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;

public final class v_2 {
    private final RoomDatabase database;

    public v_2(RoomDatabase database) {
        this.database = database;
    }

    /** Throws on the main thread, as Room does before a query. */
    public void b() {
        database.assertNotMainThread();
    }

    /** Runs the query. */
    public Cursor l(app.tracker.y_2 query, CancellationSignal signal) {
        // The signal is ignored, so cancelling never stops this query, unlike Room.
        return database.query(query.sql, query.arguments);
    }
}
