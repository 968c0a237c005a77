package ticker;

import androidx.lifecycle.n_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

import com.dravavel.fileall.suite.util.TickerObserver;

import function.Function0;

import range.Checks;

import util.task.DelayedPoster;

/**
 * A delayed poster that fires only while its bound owner is resumed.
 */
public final class TickerPoster extends DelayedPoster {
	public final TickerObserver observer;
	public boolean pendingTick;
	public s_2 owner;

	public TickerPoster(Function0 callback) {
		super(callback);
		observer = new TickerObserver(this);
	}

	// Posts only while the owner is resumed; otherwise remembers the pending tick.
	@Override
	public void post() {
		s_2 owner = this.owner;
		if (owner != null) {
			u_2 lifecycle = owner.k();
			if (lifecycle != null && lifecycle.f == n_2.RESUMED) {
				super.post();
				return;
			}
		}
		// The tick is recorded instead of posted when there is no owner, no lifecycle, or the
		// state is not RESUMED.
		pendingTick = true;
	}

	@Override
	public void restart() {
		super.restart();
		// This runs after super.restart(), so a restart always clears any pending tick.
		pendingTick = false;
	}

	/**
	 * Call this before post(); until then every post is only recorded as pending.
	 */
	public final void bindOwner(s_2 owner) {
		Checks.requireNonNull(owner, "owner");
		this.owner = owner;

		u_2 lifecycle = owner.k();
		if (lifecycle != null) {
			// The observer is only registered when a lifecycle is present; when it is null, the
			// owner is stored without any registration.
			lifecycle.a(observer);
		}
	}
}
