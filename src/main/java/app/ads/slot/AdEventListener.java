/*
 * Applies ad events to a shared Observable, with the event type chosen by kind: 0 copies the
 * limited flag, 1 copies the enabled flag into loadSequentially, and any other value treats the
 * event as an ads config. A config event sets both flags, and the first one starts MobileAds
 * initialization with an AdHolder that reports completion back to the same Observable. A Throwable
 * raised while starting initialization goes to the crash reporter and is not rethrown.
 */
package app.ads.slot;

import android.app.Application;

import com.dravavel.fileall.FileAll;
import com.dravavel.suite.event.EventListener;
import com.google.android.gms.ads.MobileAds;

import adevent.AdsConfigEvent;
import adevent.EnabledChangedEvent;
import adevent.LimitedChangedEvent;

import app.injection.CrashReporter;

import core.App;

public final class AdEventListener implements EventListener {
	public final int      kind;
	public final Observable owner;

	public AdEventListener(Observable owner, int n) {
		this.kind = n;
		this.owner = owner;
	}

	@Override
	public final void onEvent(final Object any) {
		int kind = this.kind;
		Observable owner = this.owner;
		switch (kind) {
			case 0:
				LimitedChangedEvent e = (LimitedChangedEvent) any;
				range.Checks.checkNotNullParameter(e, "event");

				owner.limited = e.limited;
				break;
			case 1:
				EnabledChangedEvent e_ = (EnabledChangedEvent) any;
				range.Checks.checkNotNullParameter(e_, "event");
				owner.loadSequentially = e_.enabled;
				break;
			default:
				AdsConfigEvent e__ = (AdsConfigEvent) any;
				range.Checks.checkNotNullParameter(e__, "event");

				boolean enabled = e__.enabled;
				owner.loadSequentially = enabled;
				boolean z;
				// In strict mode, limited is simply the inverse of enabled. Otherwise a disabled
				// config is always limited and an enabled one keeps the event's limited value. For
				// example, strict=false, enabled=true, limited=false gives false.
				if (e__.strict) {
					if (enabled) {
						z = false;
					} else {
						z = true;
					}
				} else if (enabled) {
					z = e__.limited;
				} else {
					z = true;
				}

				owner.limited = z;
				// The SDK is initialized once, on the first config event.
				if (!owner.initStarted) {
					// The flag is set before the call, so an initialization that throws is not
					// retried on later config events.
					owner.initStarted = true;
					try {
						MobileAds.a(owner.context, new AdHolder(owner));
					} catch (Throwable t) {
						Application application = FileAll.instance;
						((CrashReporter) App.get().crashReporter.getValue()).getClass();
						CrashReporter.recordException(t);
					}
				}
		}
	}
}
