// Stand-in for Firebase datatransport's SQLiteEventStore: events kept in a local database until uploaded
// (nothing leaves the device here); the clock, the clean-up age, transactions and cursor reads.
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import encoding.Encoding;

import time.Clock;

public final class EventStore implements EventRepository, MetricsRepository {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    /** A step run on the database inside a transaction. */
    public interface Task {
        Object run(SQLiteDatabase database);
    }

    /** How long events are kept. */
    public static final class Config {
        public final long cleanUpAgeMs;

        public Config(long cleanUpAgeMs) {
            this.cleanUpAgeMs = cleanUpAgeMs;
        }
    }

    public final Clock clock;
    public final Config config;
    private final SQLiteOpenHelper helper;

    public EventStore(Clock clock, Config config, SQLiteOpenHelper helper) {
        this.clock = clock;
        this.config = config;
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs the task in a transaction, committed only when it returns. */
    public Object inTransaction(Task task) {
        SQLiteDatabase database = getDatabase();
        // Begins once; the library's SQLiteEventStore retries a locked database until a timeout
        // before failing.
        database.beginTransaction();
        try {
            Object result = task.run(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Applies the function to the cursor and closes it. */
    public static Object tryWithCursor(Cursor cursor, CursorFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
