// Stand-in for Firebase datatransport's dropped-events reader: rows of (log_source, reason, count) into the
// map, then the health metrics made from it.
package mapping;

import android.database.Cursor;

import common.ValueHolder;

import java.util.HashMap;
import java.util.Map;

import metrics.HealthMetrics;

import store.CursorFunction;
import store.EventStore;

public final class ResultMapper implements CursorFunction {
    public final EventStore store;
    public final Map<String, Map<Integer, Long>> map;
    public final ValueHolder window;
    public final int kind;

    public ResultMapper(EventStore store, Map map, ValueHolder window, int kind) {
        this.store = store;
        this.map = map;
        this.window = window;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            Map<Integer, Long> reasons = map.get(cursor.getString(0));
            if (reasons == null) {
                reasons = new HashMap<>();
                map.put(cursor.getString(0), reasons);
            }
            reasons.put(cursor.getInt(1), cursor.getLong(2));
        }
        // Built from map alone, so window, store and kind are never read, while datatransport's
        // client metrics also hold the time window and storage use.
        return new HealthMetrics(map);
    }
}
