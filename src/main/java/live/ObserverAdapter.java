/*
 * Bridges an androidx Observer to a StateObserver, forwarding each value LiveData delivers, null
 * included, without change.
 */
package live;

import androidx.lifecycle.Observer;

import observers.StateObserver;

/** Kind 2: hands each LiveData value to a StateObserver (OnTapListener's panel branch). */
public final class ObserverAdapter implements Observer {
    public final StateObserver observer;
    public final int kind;

    public ObserverAdapter(StateObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
