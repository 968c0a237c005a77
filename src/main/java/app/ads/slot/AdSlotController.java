/*
 * Drives one ad slot. When the slot becomes visible, it takes the PreloadedAd for its request key
 * from the manager's shared loadedAds cache, or creates one. A new ad is loaded at once if the
 * manager is ready, or queued as a PendingTask if not. The slot then observes the ad's
 * contentData. refreshAd reshows an existing view holder, or on first content builds a banner
 * holder from nativeViewLazy or a native holder from templateStub through host. It binds the
 * content and clears the LiveData. Hiding the slot sets its holders to visibility 4
 * (View.INVISIBLE).
 */
package app.ads.slot;

import kotlin.jvm.internal.Ref.ObjectRef;

import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravavel.suite.ads.AdSlotLifecycleObserver;

import java.util.LinkedHashMap;

import app.ads.content.AdContent;
import app.ads.content.BannerContent;
import app.ads.content.NativeContent;

import adinit.AdAction;

import refs.IdRef;

import adload.PreloadedAd;

import ads.AdLoaderBuilder;

import app.ads.view.AdViewHolder;
import app.ads.view.BannerAdHolder;
import app.ads.view.NativeAdHolder;

import loader.LoaderConfig;

import app.file2.ChangeHandler;

import task.PendingTask;

import kotlin.jvm.functions.Function1;

public final class AdSlotController {
	public boolean				visible;
	public boolean				hidden;
	public LoaderConfig               adRequest;
	public LifecycleOwner        lifecycleOwner;
	public final Observable      manager;
	public final Function1      host;
	public BannerAdHolder nativeView;
	public NativeAdHolder templateView;
	public PreloadedAd            nativeAd;
	public final kotlin.Lazy nativeViewLazy = range.Checks.lazy(new AdAction(2, this));
	public final ChangeHandler visibilityObserver = new ChangeHandler(16, this);

	public ViewStub adStub;
	public ViewStub templateStub;

	public final AdSlotLifecycleObserver lifecycleObserver = new AdSlotLifecycleObserver(this);

	public final void setVisible(boolean visible) {
		this.visible = visible;
		if (visible) {
			// An ad is acquired only while none is held and the slot is not hidden. Later visible
			// calls go straight to refreshAd.
			if (!this.hidden && this.nativeAd == null) {
				LoaderConfig request = this.adRequest;
				if (request != null) {
					Observable mgr = this.manager;
					// The holder is shared with the PendingTask, so the queued load acts on the
					// same PreloadedAd that is cached and assigned below.
					ObjectRef holder = new ObjectRef();
					IdRef key = (IdRef) request.key;
					LinkedHashMap cache = mgr.loadedAds;
					// A cache hit reuses a PreloadedAd already created for this key, with no new
					// load or queued task.
					if ((holder.element = cache.get(key)) == null) {
						PreloadedAd created = (PreloadedAd) (holder.element = new PreloadedAd(request));
						cache.put((IdRef) request.key, created);
						if (mgr.ready) {
							mgr.load((PreloadedAd) holder.element);
						} else {
							PendingTask task = new PendingTask(mgr, 14, holder);
							mgr.pendingRequests.add(task);
						}
					}
					PreloadedAd ad = (PreloadedAd) holder.element;
					this.nativeAd = ad;
					LifecycleOwner owner = this.lifecycleOwner;
					if (owner != null && ad != null) {
						LiveData liveData = ad.contentData;
						if (liveData != null) {
							// The observer is tied to the owner's lifecycle, so LiveData stops
							// delivering once the owner is destroyed.
							liveData.observe(owner, this.visibilityObserver);
						}
					}
				}
			}
			this.refreshAd();
		} else {
			AdViewHolder h = this.nativeView;
			if (h != null) {
				h.setAdVisibility(4);
			}
			AdViewHolder k = this.templateView;
			if (k != null) {
				k.setAdVisibility(4);
			}
		}
	}

	public AdSlotController(AdLoaderBuilder adsManager, Function1 host) {
		this.manager = adsManager;
		this.host = host;
	}

	/**
	 * A hidden slot shows nothing. The template holder is checked before the banner holder, and an
	 * existing holder is only made visible again (0 is View.VISIBLE). Binding happens only on the
	 * path where the holder is first created.
	 */
	public final void refreshAd() {
		if (this.hidden) {
			return;
		}
		AdViewHolder k = this.templateView;
		if (k != null) {
			k.setAdVisibility(0);
			return;
		}
		AdViewHolder h = this.nativeView;
		if (h != null) {
			h.setAdVisibility(0);
			return;
		}
		PreloadedAd ad = this.nativeAd;
		AdContent content;
		if (ad != null) {
			content = (AdContent) ad.contentData.getValue();
		} else {
			content = null;
		}
		// When there is no PreloadedAd, or it has no content yet, no view is created.
		if (content == null) {
			return;
		}
		if (content instanceof BannerContent) {
			BannerAdHolder h1 = this.nativeView;
			if (h1 == null) {
				kotlin.Lazy lazyView = this.nativeViewLazy;
				// The lazy view can be null. In that case no banner holder is made and nothing is
				// shown.
				if ((View) lazyView.getValue() != null) {
					View value = (View) lazyView.getValue();
					range.Checks.checkNotNull(value);
					h1 = new BannerAdHolder(value);
					this.nativeView = h1;
				}
			}
			if (h1 != null) {
				h1.setAdVisibility(0);
				// Content is rebound only when it differs. The previous content is released before
				// it is replaced.
				if (!range.Checks.areEqual(h1.content, content)) {
					AdContent old = h1.content;
					if (old != null) {
						old.release();
					}
					h1.content = content;
					h1.bindContent(content);
				}
				PreloadedAd ad2 = this.nativeAd;
				if (ad2 != null) {
					MutableLiveData liveData = ad2.contentData;
					range.Checks.checkNotNullParameter(liveData, "<this>");
					// Clearing contentData after binding marks the content as taken; the holder
					// keeps its own reference in content. setValue must run on the main thread.
					if (liveData.getValue() != null) {
						liveData.setValue(null);
					}
				}
			}
		} else {
			if (!(content instanceof NativeContent)) {
				// Content that is neither BannerContent nor NativeContent throws.
				throw new IllegalArgumentException("new ad?");
			}
			NativeAdHolder k1 = this.templateView;
			if (k1 == null) {
				ViewStub stub = this.templateStub;
				if (stub != null) {
					// A ViewStub can be inflated only once. Setting templateView afterwards keeps
					// later calls from inflating it again.
					View view = stub.inflate();
					range.Checks.checkNotNullExpressionValue(view, "inflate(...)");
					k1 = (NativeAdHolder) this.host.invoke(view);
					this.templateView = k1;
				}
			}
			if (k1 != null) {
				k1.setAdVisibility(0);
				if (!range.Checks.areEqual(k1.content, content)) {
					AdContent old = k1.content;
					if (old != null) {
						old.release();
					}
					k1.content = content;
					k1.populate(content);
				}
				PreloadedAd ad2 = this.nativeAd;
				if (ad2 != null) {
					MutableLiveData liveData = ad2.contentData;
					range.Checks.checkNotNullParameter(liveData, "<this>");
					if (liveData.getValue() != null) {
						liveData.setValue(null);
					}
				}
			}
		}
	}
}
