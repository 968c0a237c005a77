/*
 * Abstract base for a work constraint: subclasses choose which WorkSpecs it governs, judge each
 * tracker value and report a work limit, while the tracker is fixed at construction.
 */
package app.work.constraints;

import range.Checks;

import trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

public abstract class ConstraintController {

	public final ConstraintTracker tracker;

	public abstract boolean isConstrained(WorkSpec workSpec);

	public abstract boolean isConstraintMet(Object value);

	public abstract int getWorkLimit();

	public ConstraintController(ConstraintTracker tracker) {
		Checks.checkParameterIsNotNull(tracker, "tracker");
		this.tracker = tracker;
	}
}
