package app.ads.slot;

/**
 * Carries the manager into the SDK initialization callback.
 */
public final class AdHolder {
	public final AdsManager manager;

	public AdHolder(AdsManager manager) {
		this.manager = manager;
	}
}
