/*
 * Callback for SDK ad loads that runs in one of two modes, chosen by its constructor. In mode 0 it
 * belongs to an Observable and a PreloadedAd. A failure asks the owner to load again, while a
 * success wraps the payload in BannerContent keyed by the request key, stores it on the ad and
 * calls onLoaded. In mode 1 it forwards the error or payload, together with its two strings, to a
 * bc0 delegate.
 */
package app.ads.slot;

import com.google.android.gms.internal.ads.bc0;

import app.ads.ContextAdConfig;
import app.ads.content.BannerContent;

import refs.IdRef;

import adload.PreloadedAd;


import tc.j_2;

public final class AdTask extends tc.b_2 {
	// 0: preload owned by an AdsManager, 1: forwards to the SDK delegate
	public final int loader;
	/**
	 * The fields hold different things in each mode. In mode 0, target is the ContextAdConfig,
	 * callback the Observable and data the PreloadedAd. In mode 1, target is the bc0, callback the
	 * type string and data the ad string.
	 */
	public final Object target;
	public final Object callback;
	public final tc.g_2 payload;
	public final Object data;

	public AdTask(bc0 loader, String type, tc.g_2 callback, String ad) {
		super();
        this.loader = 1;
        this.target = loader;
        this.callback = type;
        this.payload = callback;
        this.data = ad;
	}

	public AdTask(Observable target, PreloadedAd loader, tc.g_2 callback, ContextAdConfig type) {
		super();
		this.loader = 0;
		this.callback = target;
		this.data = loader;
		this.payload = callback;
		this.target = type;
	}

	@Override
	public final void b(j_2 error) {
		int adTask = this.loader;
		Object data = this.data;
		switch (adTask) {
			case 0:
				Observable owner = (Observable) this.callback;
				String tag = owner.logTag;
				PreloadedAd ad = (PreloadedAd) data;
				// A failure tries the next config while the preload is neither released nor filled
				// (a filled banner's later refresh failing takes no config).
				if (!ad.released && !ad.dispatched) {
					owner.load(ad);
				}
				break;
			default:
				((bc0) this.target).l5(bc0.k5(error), (String) data);
		}
	}

	@Override
	public final void e() {
		int adTask = this.loader;
		tc.g_2 payload = this.payload;
		Object data = this.data;
		// In mode 1 this local holds the type string, which is passed as the second argument to
		// g5.
		Object target = this.callback;
		switch (adTask) {
			case 0:
				Observable owner = (Observable) target;
				String tag = owner.logTag;
				PreloadedAd ad = (PreloadedAd) data;
				IdRef key = (IdRef) ad.request.key;
				ad.setContent(new BannerContent(key, payload));
				owner.onLoaded(ad);
				break;
			default:
				((bc0) this.target).g5(payload, (String) target, (String) data);
		}
	}
}
