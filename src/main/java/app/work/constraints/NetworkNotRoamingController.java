/*
 * Constraint controller for work requiring a NOT_ROAMING network; it reads NetworkState values
 * from the tracker and reports a fixed work limit of 7.
 */
package app.work.constraints;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;

import androidx.work.Logger;

import range.Checks;

import trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

public final class NetworkNotRoamingController extends ConstraintController {

    public final int limit;

    static {
        Checks.checkExpressionValueIsNotNull(Logger.tagWithPrefix("NetworkNotRoamingCtrlr"), "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
    }

    @Override
    public final int getWorkLimit() {
        return this.limit;
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        // Only WorkSpecs whose required network type is exactly NOT_ROAMING are governed;
        // CONNECTED or METERED ones are not.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    /**
     * Returns true while blocked. Below API 24 only connectivity is checked; from 24 a connected
     * network that is also not roaming counts as met.
     */
    @Override
    public final boolean isConstraintMet(Object value) {
        NetworkState state = (NetworkState) value;
        // The cast runs first, so a non-NetworkState value throws ClassCastException and a null
        // one fails this check.
        Checks.checkParameterIsNotNull(state, "value");
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get();
            return state.isConnected() ? false : true;
        }
        // For example, a connected but roaming network on API 28 gives true, and a disconnected
        // one gives true on any API level.
        return (state.isConnected() && state.isNotRoaming()) ? false : true;
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
        Checks.checkParameterIsNotNull(tracker, "tracker");
        this.limit = 7;
    }

}
