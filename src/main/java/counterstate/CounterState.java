/*
 * Page state built from a CounterItem, keeping the item and the repository beside it; status
 * starts IDLE and restarts starts at zero.
 */
package counterstate;

import counterdata.CountValue;
import counterdata.CounterItem;
import counterdata.CounterRepository;
import status.RunStatus;

/** A counter's state (OnTapListener's onEvent): loaded once its count is there; the job's status. */
public final class CounterState extends UiState {
    public final CounterItem counter;
    public final CounterRepository repository;
    public RunStatus status = RunStatus.IDLE;
    public int restarts;

    public CounterState(CounterItem counter, CounterRepository repository) {
        // data is a snapshot. A null count gives null data, so isLoaded is false, and a later
        // setCount on the item does not change it.
        super(counter.getCount() == null ? null : new CountValue(counter.getCount()));
        this.counter = counter;
        this.repository = repository;
    }

    public boolean isLoaded() {
        return data != null;
    }
}
