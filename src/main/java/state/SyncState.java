/*
 * Keeps a backup run's status in two places: the field changes at once, while liveData receives
 * the change later on the main thread.
 */
package state;

import androidx.lifecycle.MutableLiveData;

import status.RunStatus;

/** A backup run's status, kept and posted to liveData (OnTapListener's panel branch observes it). */
public final class SyncState {
    public RunStatus status = RunStatus.IDLE;
    public final MutableLiveData liveData = new MutableLiveData(RunStatus.IDLE);

    /** Sets the status and posts it to the observers. */
    public void update(RunStatus status) {
        this.status = status;
        // postValue can be called from any thread; if several posts happen before delivery,
        // observers receive only the last one.
        liveData.postValue(status);
    }
}
