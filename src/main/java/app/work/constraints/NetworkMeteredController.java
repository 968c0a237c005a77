/*
 * Constraint controller for work requiring a METERED network; it reads NetworkState values and
 * reports a fixed work limit of 7.
 */
package app.work.constraints;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;

import androidx.work.Logger;

import range.Checks;

import trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

public final class NetworkMeteredController extends ConstraintController {

    public final int limit;

    static {
        Checks.checkExpressionValueIsNotNull(Logger.tagWithPrefix("NetworkMeteredCtrlr"), "tagWithPrefix(\"NetworkMeteredCtrlr\")");
    }

    @Override
    public final int getWorkLimit() {
        return limit;
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isConstraintMet(Object value) {
        // The cast comes before the null check, so a non-NetworkState value throws
        // ClassCastException while null reaches the check.
        NetworkState state = (NetworkState) value;
        Checks.checkParameterIsNotNull(state, "value");
        // Below API 26 only connectivity counts: disconnected gives true, connected gives false.
        // From 26, false needs a network that is both connected and metered, so a connected
        // unmetered network gives true.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get();
            return state.isConnected() ? false : true;
        }
        return (state.isConnected() && state.isMetered()) ? false : true;
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
        Checks.checkParameterIsNotNull(tracker, "tracker");
        this.limit = 7;
    }
}
