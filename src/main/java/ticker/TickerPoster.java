/*
 * Gates DelayedPoster's posting on a bound lifecycle owner being resumed. Otherwise post only
 * records pendingTick, which restart clears after the base restart runs.
 */
package ticker;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import com.dravavel.fileall.suite.util.TickerObserver;

import kotlin.jvm.functions.Function0;

import range.Checks;

import util.task.DelayedPoster;

public final class TickerPoster extends DelayedPoster {
	public final TickerObserver observer;
	public boolean pendingTick;
	public LifecycleOwner owner;

	public TickerPoster(Function0 callback) {
		super(callback);
		observer = new TickerObserver(this);
	}

	// Posts only while the owner is resumed; otherwise remembers the pending tick.
	@Override
	public void post() {
		LifecycleOwner owner = this.owner;
		if (owner != null) {
			Lifecycle lifecycle = owner.getLifecycle();
			if (lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
				super.post();
				return;
			}
		}
		// With no owner bound yet, or with one that is not resumed, nothing is posted; for
		// example, a STARTED owner leaves only pendingTick set to true.
		pendingTick = true;
	}

	@Override
	public void restart() {
		super.restart();
		pendingTick = false;
	}

	public final void bindOwner(LifecycleOwner owner) {
		Checks.requireNonNull(owner, "owner");
		this.owner = owner;

		// Each call adds the same observer to the new owner's lifecycle but never removes it from
		// a previous one.
		Lifecycle lifecycle = owner.getLifecycle();
		if (lifecycle != null) {
			lifecycle.addObserver(observer);
		}
	}
}
