/*
 * Loads ads into preload slots by working through each slot's list of ad configs one at a time,
 * and also works out inline adaptive banner sizes. loadNextAd removes the first config and starts
 * either a banner load (ContextAdConfig) or a native load (SimpleAdConfig). A native failure
 * re-enters loadAdSafely through AdCallbackProxy, so configs are tried in order until one fills
 * the slot or the list runs out; the slot is then dropped from loadedAds and marked released.
 * Consent state arrives through three SharedStore subscriptions made in the constructor, and loads
 * queued in pendingRequests run when onReady is called.
 */
package app.ads.slot;

import ad.b2_2;
import ad.c2_2;
import ad.d3_2;
import ad.e0_2;
import ad.j_2;
import ad.n2_2;
import ad.o2_2;
import ad.o_2;
import ad.q_2;
import ad.y2_2;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.support.v4.media.t_2;
import android.support.v4.media.v_2;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdConfig;
import app.ads.ContextAdConfig;
import app.ads.SimpleAdConfig;
import app.ads.SizeLimit;
import refs.IdRef;
import app.injection.CrashReporter;
import loader.LoaderConfig;
import core.App;
import render.Renderer;
import adload.PreloadedAd;
import shared.SharedStore;

import com.dravavel.fileall.FileAll;
import com.google.android.gms.internal.ads.bi0;
import com.google.android.gms.internal.ads.gr;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.oh_2;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.qu0;
import com.google.android.gms.internal.ads.we;
import com.google.android.gms.internal.ads.xd_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class Observable {
    public final Context context;
    public final String logTag;
    /**
     * Keyed by the IdRef of a slot's request; removeLoadedAd takes entries out.
     */
    public final LinkedHashMap loadedAds;
    /**
     * Runnables held until onReady runs them.
     */
    public final ArrayList pendingRequests;
    /**
     * When false, loadNextAd releases the slot instead of loading anything.
     */
    public boolean loadSequentially;
    public boolean canShowPersonalized;
    public boolean formAvailable;
    public boolean canRequestAds;
    public boolean limited;
    public boolean initStarted;
    public boolean ready;

    public Observable(Application application, SharedStore umpEvents) {
        range.Checks.checkNotNullParameter(umpEvents, "umpEvents");
        context = application;
        logTag = "FileAll";
        // The Renderer is started before it is used as the scope of the three subscriptions, and
        // each stream gets its own AdEventListener, told apart by the second argument (2, 0, 1).
        Renderer scope = new Renderer();
        loadedAds = new LinkedHashMap();
        pendingRequests = new ArrayList();
        AdEventListener callback = new AdEventListener(this, 2);
        AdEventListener releaseCallback = new AdEventListener(this, 0);
        AdEventListener loadedCallback = new AdEventListener(this, 1);
        scope.start();
        umpEvents.canRequestAds.subscribe(scope, callback);
        umpEvents.personalized.subscribe(scope, releaseCallback);
        umpEvents.formAvailable.subscribe(scope, loadedCallback);
    }

    // Inline adaptive banner size; falls back to a medium rectangle when none applies.
    public static tc.f_2 getAdaptiveBannerSize(final Observable manager, final FragmentActivity activity, final SizeLimit constraint) {
        Context activityContext = activity;
        tc.f_2 fallback = tc.f_2.i;
        range.Checks.checkNotNullExpressionValue(fallback, "MEDIUM_RECTANGLE");
        range.Checks.checkNotNullParameter(constraint, "extra");
        final Resources res = activity.getResources();
        int width = constraint.maxWidth;
        // With no maximum width, the screen width in dp minus 32 is used: 1080 px at density 2.625
        // is 411 dp after truncation, giving a width of 379.
        if (width <= 0) {
            range.Checks.checkNotNull(res);
            width = (int) (res.getDisplayMetrics().widthPixels / res.getDisplayMetrics().density) - 32;
        }
        // Reached when maxWidth is unset and the screen is 32 dp wide or less.
        if (width <= 0) {
            return fallback;
        }
        int maxHeight = constraint.maxHeight;
        tc.f_2 size;
        // With no maximum height, the full screen height in dp becomes the cap, read from the
        // application context's resources when that context exists.
        if (maxHeight <= 0) {
            qu0 clientUtil = ir.b;
            Resources appResources = (activity.getApplicationContext() != null
                    ? activity.getApplicationContext() : activityContext).getResources();
            DisplayMetrics metrics;
            int screenHeight;
            if (appResources != null && (metrics = appResources.getDisplayMetrics()) != null
                    && appResources.getConfiguration() != null) {
                screenHeight = Math.round(metrics.heightPixels / metrics.density);
            } else {
                // -1 marks that the screen metrics could not be read.
                screenHeight = -1;
            }
            if (screenHeight == -1) {
                // The check at the end replaces tc.f_2.k with the fallback.
                size = tc.f_2.k;
            } else {
                size = new tc.f_2(width, 0);
                size.e = screenHeight;
                size.d = true;
            }
        } else {
            size = new tc.f_2(width, 0);
            size.e = maxHeight;
            size.d = true;
            // A height below 32 dp is still used; the only effect is the message passed to lr.e.
            if (maxHeight < 32) {
                lr.e("The maximum height set for the inline adaptive ad size was " + maxHeight
                        + " dp, which is below the minimum recommended value of 32 dp.");
            }
        }
        range.Checks.checkNotNull(size);
        return range.Checks.areEqual(tc.f_2.k, size) ? fallback : size;
    }

    /** Starts loading a preload from its first config. */
    public final void load(PreloadedAd ad) {
        loadAdSafely(ad);
    }

    /** A config filled the preload; a later failure callback of the same load starts nothing. */
    public final void onLoaded(PreloadedAd ad) {
        ad.dispatched = true;
    }

    /** The ads SDK is initialised: loads queued before then start now. */
    public final void onReady() {
        // The queue is copied and cleared before any task runs, so work added to pendingRequests
        // while the copy runs waits in the fresh list instead of disturbing this loop.
        ready = true;
        ArrayList queued = new ArrayList(pendingRequests);
        pendingRequests.clear();
        for (Object task : queued) {
            ((Runnable) task).run();
        }
    }

    public final void removeLoadedAd(PreloadedAd slot) {
        IdRef adKey = (IdRef) slot.request.key;
        loadedAds.remove(adKey);
        // released marks a slot that will get no further load from this manager.
        slot.released = true;
    }

    public final void loadAdSafely(PreloadedAd slot) {
        // Any Throwable from starting a load, including the NullPointerException for a null
        // context, goes to CrashReporter and is not rethrown; nothing here goes on to the next
        // config.
        try {
            loadNextAd(slot);
        } catch (Throwable throwable) {
            Application app = FileAll.instance;
            CrashReporter reporter = (CrashReporter) App.get().crashReporter.getValue();
            reporter.getClass();
            CrashReporter.recordException(throwable);
        }
    }

    public final void loadNextAd(PreloadedAd slot) {
        slot.getClass();
        LoaderConfig host;
        if (!loadSequentially) {
            removeLoadedAd(slot);
            return;
        }
        host = slot.request;
        // With entries [A, B], A is removed and started. If A is a SimpleAdConfig that fails,
        // AdCallbackProxy re-enters here and B is started. If B also fails, the list is empty and
        // the slot is released.
        if (((List) host.entries).isEmpty()) {
            removeLoadedAd(slot);
            return;
        }
        // remove(0) requires host.entries to be a modifiable list.
        AdConfig config = (AdConfig) ((List) host.entries).remove(0);
        if (config instanceof ContextAdConfig) {
            // Banner path: a tc.g_2 built on the config's own context, with AdTask as its listener
            // and the config's tracker and unit id, is started by b.
            final ContextAdConfig simple = (ContextAdConfig) config;
            tc.g_2 liveAd = new tc.g_2(simple.context);
            liveAd.setAdListener(new AdTask(this, slot, liveAd, (ContextAdConfig) simple));
            liveAd.setAdSize(simple.tracker);
            liveAd.setAdUnitId(simple.adInfo.unitId);
            v_2 metrics = new v_2(23);
            tc.e_2 params = new tc.e_2(metrics);
            liveAd.b(params);
        } else if (config instanceof SimpleAdConfig) {
            // Native path: it uses the manager's context, not one from the config.
            SimpleAdConfig simple = (SimpleAdConfig) config;
            String unitId = simple.adInfo.unitId;
            Context context = this.context;
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            t_2 factoryBuilder = o_2.f.b;
            ok extras = new ok();
            factoryBuilder.getClass();
            e0_2 adManager = (e0_2) new j_2(factoryBuilder, context, unitId, extras).d(context, false);
            // NativeAdLoadedListener receives the loaded native ad; the AdCallbackProxy registered
            // below gets the other callbacks, including the failure that moves on to the next
            // config.
            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, slot, (SimpleAdConfig) simple, 0);
            oh_2 resolver = new oh_2(1, loadedListener);

            // A RemoteException from any of these remote calls is swallowed, and setup continues.
            try {
                //noinspection ConstantConditions
                if (false) throw new RemoteException();
                adManager.F1(resolver);
            } catch (RemoteException exception) {
                bi0 logger = lr.a;
            }

            AdCallbackProxy proxy = new AdCallbackProxy(this, slot, (SimpleAdConfig) simple);

            try {
                //noinspection ConstantConditions
                if (false) throw new RemoteException();
                adManager.Q0(new y2_2(proxy));
            } catch (RemoteException exception) {
                bi0 logger = lr.a;
            }

            tc.d_2 adLoader;
            try {
                //noinspection ConstantConditions
                if (false) throw new RemoteException();
                adLoader = new tc.d_2(context, adManager.e());
            } catch (RemoteException exception) {
                bi0 logger = lr.a;
                o2_2 factory = new o2_2();
                adLoader = new tc.d_2(context, new n2_2(factory));
            }

            b2_2 loadAdRequest = new b2_2();
            loadAdRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            c2_2 adRequest = new c2_2(loadAdRequest);
            Context initContext = adLoader.a;
            xd_2.a(initContext);
            // When both checks are true, the task from loadTask goes to gr.b and this call
            // returns. Otherwise q1 is called on this thread with the request built by d3_2.a.
            if ((Boolean) we.c.m() && (Boolean) q_2.d.c.a(xd_2.x9)) {
                gr.b.execute(adLoader.loadTask(adRequest));
                return;
            }

            try {
                //noinspection ConstantConditions
                if (false) throw new RemoteException();
                adLoader.b.q1(d3_2.a(initContext, adRequest));
            } catch (RemoteException exception) {
                bi0 logger = lr.a;
            }
        }
    }
}
