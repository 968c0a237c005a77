/*
 * Keeps the panel's ready state in LiveData held by a ViewModel, so it survives configuration
 * changes.
 */
package panel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import state.ReadyState;

/** The backup panel's view model: ready for a tap or not (OnTapListener's panel branch). */
public final class PanelViewModel extends ViewModel {
    /**
     * Starts ready, so the panel takes taps before any run status arrives.
     */
    public final MutableLiveData readyState = new MutableLiveData(new ReadyState(true));
}
