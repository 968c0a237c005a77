/*
 * Holds the live CounterItem, so its count can move on after posting, while previous stays fixed
 * at creation.
 */
package counterevents;

import counterdata.CounterItem;

/** A counter's count changed from previous (OnTapListener's onEvent posts it). */
public final class CountChangedEvent {
    public final CounterItem item;
    public final Object previous;

    public CountChangedEvent(CounterItem item, Object previous) {
        this.item = item;
        this.previous = previous;
    }
}
