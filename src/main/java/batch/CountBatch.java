/*
 * Tracks a set of CountViewModels and publishes one combined state: IDLE until start, RUNNING
 * while counts are outstanding, and FINISHED when pending reaches zero. Counts must be added
 * before start, since start snapshots the list size into pending.
 */
package batch;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import loading.LoadState;
import viewmodel.CountViewModel;
import views.ViewUtils;

/**
 * The delete counts of one multi-file delete from the lists (DialogClickListener, from API 30):
 * start follows each count until it is LOADED (the task done), and once the last one is, state turns FINISHED
 * too, which tasks.ViewFinder.execute hands to the batch's action.
 */
public final class CountBatch {
    public final MutableLiveData state = new MutableLiveData(LoadState.IDLE);
    private final ArrayList<CountViewModel> counts = new ArrayList<>();
    /**
     * Number of counts not yet LOADED; only start and the observers it registers change it.
     */
    private int pending;

    public void add(CountViewModel count) {
        counts.add(count);
    }

    /** Follows the counts for as long as owner lives; a batch with no counts finishes at once. */
    public void start(LifecycleOwner owner) {
        pending = counts.size();
        state.setValue(LoadState.RUNNING);
        if (pending == 0) {
            state.setValue(LoadState.FINISHED);
            return;
        }
        for (CountViewModel count : counts) {
            // Returning true once a count is LOADED ends following it; false keeps waiting.
            // Example: three counts give pending 3, and the third LOADED value takes it to 0 and
            // sets FINISHED.
            ViewUtils.observeUntil(count.countLiveData, owner, value -> {
                if (value != LoadState.LOADED) {
                    return false;
                }
                pending--;
                if (pending == 0) {
                    state.setValue(LoadState.FINISHED);
                }
                return true;
            });
        }
    }
}
