/*
 * A counter with a fixed id and a mutable count that may be null; CounterState treats a null count
 * as not loaded.
 */
package counterdata;

/** A saved counter (OnTapListener's onEvent reads and sets its count). */
public final class CounterItem {
    public final String id;
    private Integer count;

    public CounterItem(String id, Integer count) {
        this.id = id;
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
