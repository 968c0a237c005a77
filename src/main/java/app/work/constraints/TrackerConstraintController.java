/*
 * One controller class covers several constraints chosen by an integer type: 0 charging, 1 battery
 * not low, 2 connected network, 3 unmetered network, and any other value storage not low. Types 0,
 * 1 and the rest read Boolean tracker values, 2 and 3 read NetworkState, and every check returns
 * true while the requirement is unmet.
 */
package app.work.constraints;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;

import range.Checks;

import trackers.BaseTracker;

import trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

public final class TrackerConstraintController extends ConstraintController {

	public final int limit, type;

	/**
	 * Fixes type 1 with limit 5, a limit the two-argument constructor never assigns.
	 */
	public TrackerConstraintController(BaseTracker tracker) {
		super(tracker);
		Checks.checkParameterIsNotNull(tracker, "tracker");
		this.type = 1;
		this.limit = 5;
	}

	public TrackerConstraintController(ConstraintTracker tracker, int type) {
		super(tracker);
		Checks.checkParameterIsNotNull(tracker, "tracker");
		this.type = type;
		// Type 4 gets limit 9, types 2 and 3 get 7, and 0 or any unlisted value gets 6.
		switch (type) {
			case 2:
				this.limit = 7;
				return;

			case 3:
				this.limit = 7;
				return;

			case 4:
				this.limit = 9;
				return;

			default:
				this.limit = 6;
				return;
		}
	}

	@Override
	public final int getWorkLimit() {
		return this.limit;
	}

	@Override
	public final boolean isConstrained(WorkSpec workSpec) {
		boolean boolIntercept;

		switch (this.type) {

			case 0:
				boolIntercept = workSpec.constraints.requiresCharging();
				break;

			case 1:
				boolIntercept = workSpec.constraints.requiresBatteryNotLow();
				break;

			case 2:
				boolIntercept = workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
				break;

			case 3:
				// From API 30, TEMPORARILY_UNMETERED counts the same as UNMETERED.
				boolIntercept = Build.VERSION.SDK_INT >= 30 ? (workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED | workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED) : workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
				break;

			// Reached for type 4 and for any unlisted type, including negative ones.
			default:
				boolIntercept = workSpec.constraints.requiresStorageNotLow();
		}

		return boolIntercept;
	}

	@Override
	public final boolean isConstraintMet(Object value) {
		boolean boolIntercept;

		switch (this.type) {

			case 0:
				// Unboxes the value, so null throws NullPointerException; not charging (false)
				// gives true.
				boolIntercept = !(Boolean) value;
				break;

			case 1:
				boolIntercept = !(Boolean) value;
				break;

			case 2:
				boolIntercept = this.isNetworkConstraintMet((NetworkState) value);
				break;

			case 3:
				boolIntercept = this.isNetworkConstraintMet((NetworkState) value);
				break;

			default:
				boolIntercept = !(Boolean) value;
		}

		return boolIntercept;
	}

	public final boolean isNetworkConstraintMet(NetworkState value) {
		boolean boolIntercept;

		switch (this.type) {

			case 2:
				Checks.checkParameterIsNotNull(value, "value");
				// From API 26 the network must also be validated; for example, connected but
				// unvalidated gives true there, yet false on API 25.
				boolIntercept = (Build.VERSION.SDK_INT >= 26 ? value.isConnected() && value.isValidated() : value.isConnected()) ? false : true;
				break;

			default:
				Checks.checkParameterIsNotNull(value, "value");
				// Serves every type other than 2, which from isConstraintMet means type 3:
				// connected and unmetered gives false, while a metered or disconnected network
				// gives true.
				boolIntercept = value.isConnected() && !value.isMetered() ? false : true;
		}

		return boolIntercept;
	}
}
