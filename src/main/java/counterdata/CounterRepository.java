/*
 * Counts are kept in memory and each method locks the instance. A later save replaces an earlier
 * one, and savedCount is null for an unsaved id or a saved null count.
 */
package counterdata;

import java.util.HashMap;
import java.util.Map;

/** Keeps each counter's last saved count by id (OnTapListener's onEvent and its SaveTask save into it). */
public final class CounterRepository {
    private final Map<String, Integer> saved = new HashMap<>();

    public synchronized void save(CounterItem item) {
        saved.put(item.id, item.getCount());
    }

    public synchronized Integer savedCount(String id) {
        return saved.get(id);
    }
}
