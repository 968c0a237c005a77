/*
 * A save request that matches by item identity: two tasks on the same CounterItem object match,
 * but two on distinct objects with equal ids do not.
 */
package countertasks;

import app.usecase.Event;
import app.usecase.RequestMatcher;
import counterdata.CounterItem;

/** The request to save one counter (OnTapListener's onEvent); the same item is the same request. */
public final class ItemTask implements RequestMatcher, Event {
    public final CounterItem item;

    public ItemTask(CounterItem item) {
        this.item = item;
    }

    @Override
    public boolean matches(RequestMatcher other) {
        return other instanceof ItemTask && ((ItemTask) other).item == item;
    }
}
