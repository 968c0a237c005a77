/*
 * One INSTANCE for the process; its eventHub Lazy creates the EventHub on the first getValue, so
 * every reader shares that hub.
 */
package counterevents;

import kotlin.Lazy;
import range.Checks;

/** The counter feature's shared objects, one set for the app (CounterViewModel.components, read by OnTapListener's onEvent). */
public final class CounterComponents {
    public static final CounterComponents INSTANCE = new CounterComponents();

    public final Lazy eventHub = Checks.lazy(EventHub::new);

    private CounterComponents() {
    }
}
