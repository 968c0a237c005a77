/*
 * Passes the SDK's initialization-complete callback on to the Observable that started
 * initialization, by calling its onReady.
 */
package app.ads.slot;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdHolder implements OnInitializationCompleteListener {
	public final Observable manager;

	public AdHolder(Observable manager) {
		this.manager = manager;
	}

	@Override
	public void onInitializationComplete() {
		manager.onReady();
	}
}
