/*
 * Holds two operands and an integer selector, and on run() switches on the selector to perform one
 * of many unrelated small tasks. These include media browser disconnect handling, menu popup
 * display, stopping an activity through reflection, chaining work-manager futures, ad and sign-in
 * callbacks, and storing an app set ID. The two constructors differ only in which operand lands in
 * B and which in C, so a caller picks the order that matches the branch it targets. Each branch
 * casts B and C to the types it expects, so a selector paired with operands of other types fails
 * with ClassCastException when run.
 */
package android.support.v4.media;

import ad.c2_2;
import ad.d3_2;
import ad.e2_2;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.work.Worker;

import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.suite.app.AbsFragment;
import com.dravavel.fileall.suite.app.MultiActionBarFragmentManager;
import com.google.android.gms.internal.ads.bi0;
import com.google.android.gms.internal.ads.g90;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.x01;
import com.google.android.gms.internal.ads.xp0;
import com.google.android.gms.internal.ads.zzasj;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import actionbar.BaseActionBarActivity;
import kotlinx.coroutines.Job;
import ji.x_2;
import view.walk.v1_2;
import pd.z_2;
import qd.l0_2;
import r2.i0_2;
import app.usecase.PendingRequest;
import app.usecase.RequestDispatcher;

public final class l_2 implements Runnable {
    /**
     * Second operand; its type depends entirely on A, and for case 0 it is the m_2 connection
     * whose callback created this task.
     */
    public final Object C;
    /**
     * Selector read once in run() to pick the branch; it never changes after construction.
     */
    public final int A;
    public final Object B;

    /**
     * Argument order (obj, i, obj2) stores obj in C and obj2 in B; m_2 uses this form for case 0,
     * putting itself in C and the component name in B.
     */
    public l_2(Object obj, int i, Object obj2) {
        this.A = i;
        this.C = obj;
        this.B = obj2;
    }

    /**
     * Argument order (obj, obj2, i) is the reverse of the other constructor: obj goes to B and
     * obj2 to C.
     */
    public l_2(Object obj, Object obj2, int i) {
        this.A = i;
        this.B = obj;
        this.C = obj2;
    }

    /**
     * Case 11 body: looks up the work spec whose id is the string in B and, only if found and b()
     * is true, records it and a new job for the dispatcher in C.
     */
    private void a() {
        y2.c_2 dispatcher = (y2.c_2) this.C;
        z2.p_2 workSpec = dispatcher.A.g.c((String) this.B);
        if (workSpec != null && workSpec.b()) {
            // F and G are both written under the C lock with the same x_2.e key, so any reader
            // holding that lock sees the spec and its job together.
            synchronized (dispatcher.C) {
                dispatcher.F.put(x_2.e(workSpec), workSpec);
                Job job = v2.k_2.a(dispatcher.H, workSpec, ((c3.c_2) dispatcher.B).b, dispatcher);
                dispatcher.G.put(x_2.e(workSpec), job);
            }
        }
    }

    @Override
    public final void run() {
        // Selector values without a case label, including 2 and anything below 0 or above 27, fall
        // through to default.
        int i = this.A;
        switch (i) {
            case 0: {
                boolean debug = q_2.b;
                m_2 connection = (m_2) this.C;
                if (debug) {
                    Objects.toString((ComponentName) this.B);
                    Objects.toString(((n_2) connection.B).h);
                    ((n_2) connection.B).h();
                }
                // a() returns true only when this connection is still the browser's current one
                // and its state is neither 0 nor 1, so a callback from a replaced or unstarted
                // connection changes nothing.
                if (connection.a()) {
                    // the service went away: drop the binder and report the suspension
                    n_2 browser = (n_2) connection.B;
                    browser.i = null;
                    browser.j = null;
                    a_2 handler = browser.e;
                    handler.getClass();
                    handler.b = new WeakReference<>(null);
                    n_2 current = (n_2) connection.B;
                    current.g = 4;
                    current.c.c();
                }
                return;
            }
            case 1: {
                m.m_2 presenter = (m.m_2) this.C;
                l.o_2 menuBuilder = presenter.C;
                if (menuBuilder != null) {
                    l.m_2 callback = menuBuilder.e;
                    if (callback != null) {
                        callback.j(menuBuilder);
                    }
                }
                View view = (View) presenter.H;
                // A null window token means the anchor view is not attached, so the popup is
                // neither shown nor stored; V is still cleared below.
                if (view != null && view.getWindowToken() != null) {
                    m.h_2 popup = (m.h_2) this.B;
                    // When b() is false the popup is shown at offset 0,0 only if f is set, and
                    // only then recorded in T; when b() is true it is recorded without being shown
                    // again.
                    if (!popup.b()) {
                        if (popup.f != null) {
                            popup.d(0, 0, false, false);
                            presenter.T = popup;
                        }
                    } else {
                        presenter.T = popup;
                    }
                }
                presenter.V = null;
                return;
            }
            case 3:
                ((b0.f_2) this.B).A = this.C;
                return;
            case 4:
                ((Application) this.B).unregisterActivityLifecycleCallbacks((b0.f_2) this.C);
                return;
            case 5:
                try {
                    Method stopMethod = b0.g_2.d;
                    if (stopMethod != null) {
                        // The three-argument method passes a reason string; when it was not
                        // resolved (d is null), the two-argument method in e is used instead, so e
                        // must be non-null in that case.
                        stopMethod.invoke(this.B, new Object[]{this.C, Boolean.FALSE, "AppCompat recreation"});
                    } else {
                        b0.g_2.e.invoke(this.B, new Object[]{this.C, Boolean.FALSE});
                    }
                } catch (RuntimeException e) {
                    // Only an exception of exactly RuntimeException class whose message begins
                    // with "Unable to stop" is rethrown; subclasses and other messages are
                    // swallowed with every other Throwable.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable ignored) {
                    // any other failure while stopping the activity is ignored
                }
                return;
            case 6:
                ((androidx.fragment.app.l_2) this.B).d();
                return;
            case 7: {
                b3.j_2 future = (b3.j_2) this.B;
                try {
                    // get() blocks this thread until the worker's foreground-info future
                    // completes, and its value or failure is copied into future.
                    androidx.work.ForegroundInfo foregroundInfo = ((Worker) this.C).getForegroundInfoAsync().get();
                    future.j(foregroundInfo);
                } catch (Throwable e) {
                    future.k(e);
                }
                return;
            }
            case 8: {
                i0_2 wrapper = (i0_2) this.C;
                // Skipped when Q's A already holds a b3.a_2, so no work is started once that state
                // is set.
                if (!(wrapper.Q.A instanceof b3.a_2)) {
                    try {
                        ((com.google.common.util.concurrent.ListenableFuture) this.B).get();
                        q2.t_2 logger = q2.t_2.a();
                        int tag = i0_2.S;
                        String workerClassName = wrapper.D.c;
                        logger.getClass();
                        wrapper.Q.l(wrapper.E.startWork());
                    } catch (Throwable e) {
                        wrapper.Q.k(e);
                    }
                }
                return;
            }
            case 9: {
                i0_2 wrapper = (i0_2) this.C;
                try {
                    androidx.work.ListenableWorker.Result result = (androidx.work.ListenableWorker.Result) wrapper.Q.get();
                    // A null result leaves G unchanged; only a non-null result is stored.
                    if (result == null) {
                        q2.t_2 logger = q2.t_2.a();
                        int tag = i0_2.S;
                        String workerClassName = wrapper.D.c;
                        logger.getClass();
                    } else {
                        q2.t_2 logger = q2.t_2.a();
                        int tag = i0_2.S;
                        String workerClassName = wrapper.D.c;
                        result.toString();
                        logger.getClass();
                        wrapper.G = result;
                    }
                } catch (CancellationException e) {
                    q2.t_2 logger = q2.t_2.a();
                    int tag = i0_2.S;
                    logger.getClass();
                } catch (InterruptedException | ExecutionException e) {
                    q2.t_2 logger = q2.t_2.a();
                    int tag = i0_2.S;
                    logger.getClass();
                } finally {
                    // b() runs on every outcome, including cancellation, interruption and
                    // execution failure.
                    wrapper.b();
                }
                return;
            }
            case 10: {
                q2.t_2 logger = q2.t_2.a();
                int tag = s2.a_2.e;
                z2.p_2 workSpec = (z2.p_2) this.B;
                String workSpecId = workSpec.a;
                logger.getClass();
                ((s2.a_2) this.C).a.d(workSpec);
                return;
            }
            case 11:
                a();
                return;
            case 12:
                try {
                    ((Runnable) this.C).run();
                } finally {
                    // b() runs under B.D's lock even when C's task throws, and that exception
                    // still propagates after the lock is released.
                    synchronized (((a3.r_2) this.B).D) {
                        ((a3.r_2) this.B).b();
                    }
                }
                return;
            case 13: {
                a3.v_2 foregroundRunnable = (a3.v_2) this.C;
                // Same guard as case 8: nothing is done once A's A holds a b3.a_2.
                if (!(foregroundRunnable.A.A instanceof b3.a_2)) {
                    try {
                        androidx.work.ForegroundInfo foregroundInfo = (androidx.work.ForegroundInfo) ((b3.j_2) this.B).get();
                        if (foregroundInfo == null) {
                            // This exception is caught by the catch below and delivered to A.k, so
                            // a missing ForegroundInfo fails the future instead of the thread.
                            String message = "Worker was marked important (" + foregroundRunnable.C.c
                                    + ") but did not provide ForegroundInfo";
                            throw new IllegalStateException(message);
                        }
                        q2.t_2 logger = q2.t_2.a();
                        int tag = a3.v_2.G;
                        String workerClassName = foregroundRunnable.C.c;
                        logger.getClass();
                        b3.j_2 future = foregroundRunnable.A;
                        androidx.work.ForegroundUpdater updater = foregroundRunnable.E;
                        Context context = foregroundRunnable.B;
                        UUID workId = foregroundRunnable.D.getId();
                        a3.w_2 foregroundUpdater = (a3.w_2) updater;
                        foregroundUpdater.getClass();
                        // updateFuture is filled by the v1_2 task run on the updater's executor,
                        // and A is then bound to it through l, so A settles only when that update
                        // does.
                        b3.j_2 updateFuture = new b3.j_2();
                        v1_2 updateTask = new v1_2(foregroundUpdater, updateFuture, workId, foregroundInfo, context, 1);
                        ((c3.c_2) foregroundUpdater.a).a(updateTask);
                        future.l(updateFuture);
                    } catch (Throwable e) {
                        foregroundRunnable.A.k(e);
                    }
                }
                return;
            }
            case 14: {
                BaseActionBarActivity activity = (MainActivity) this.B;
                AbsFragment fragment = (AbsFragment) this.C;
                activity.getClass();
                // A null fragment throws here before the fragment manager is touched.
                range.Checks.checkNotNullParameter(fragment, "fragment");
                ((MultiActionBarFragmentManager) activity.fragmentManager.getValue()).showFragment(fragment, true);
                return;
            }
            case 15: {
                RequestDispatcher dispatcher = (RequestDispatcher) this.B;
                PendingRequest pendingRequest = (PendingRequest) this.C;
                // The finished request is removed before drainPending runs, so it is no longer in
                // running when pending requests are examined.
                dispatcher.running.remove(pendingRequest);
                RequestDispatcher.drainPending(dispatcher);
                return;
            }
            case 16:
                // Priority 10 is Android's background thread priority; it is set on the current
                // thread before the task runs and is not reset afterwards.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.B).run();
                return;
            case 17: {
                s9.b_2 factory = (s9.b_2) this.C;
                if (factory.d) {
                    // With factory.d set, any network access on this thread kills the process
                    // through penaltyDeath, and the policy stays on the thread after the task.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.B).run();
                } catch (Throwable th) {
                    // Any Throwable from the task, Errors included, is handed to factory.c.k
                    // instead of propagating.
                    factory.c.k(th);
                }
                return;
            }
            case 18: {
                e2_2 overlay = (e2_2) this.B;
                wd.a_2 wrapper = (wd.a_2) this.C;
                overlay.getClass();
                // The view is unwrapped from the wd.a_2 wrapper by wd.b_2.y0 before being added to
                // the k container.
                View view = (View) wd.b_2.y0(wrapper);
                overlay.k.addView(view);
                return;
            }
            case 19:
                ((bd.i_2) ((bd.g_2) this.B).c).B.getWindow().setBackgroundDrawable((Drawable) this.C);
                return;
            case 20: {
                id.a_2 jsInterface = (id.a_2) this.B;
                String url = (String) this.C;
                jsInterface.getClass();
                Uri uri = Uri.parse(url);
                try {
                    // If c.a throws zzasj, the failure is logged and the unmodified parsed uri is
                    // still passed on below.
                    uri = jsInterface.c.a(uri, jsInterface.a, jsInterface.b, null);
                } catch (zzasj e) {
                    bi0 adsLogger = lr.a;
                    zc.k_2.A.g.h("TaggingLibraryJsInterface.recordClick", e);
                }
                jsInterface.h.a(uri.toString(), null);
                return;
            }
            case 21: {
                id.b_2 collector = (id.b_2) this.B;
                g90[] signals = (g90[]) this.C;
                collector.getClass();
                // Only the first element is read; an empty array throws
                // ArrayIndexOutOfBoundsException, and a null first element skips the call.
                g90 first = signals[0];
                if (first != null) {
                    x01 future = xp0.q1(first);
                    collector.E.b(future);
                }
                return;
            }
            case 22: {
                tc.d_2 loader = (tc.d_2) this.B;
                c2_2 request = (c2_2) this.C;
                loader.getClass();
                try {
                    loader.b.q1(d3_2.a(loader.a, request));
                } catch (RemoteException remoteException) {
                    // A RemoteException ends the branch with no further handling.
                    bi0 adsLogger = lr.a;
                }
                return;
            }
            case 23: {
                tc.i_2 adView = (tc.i_2) this.B;
                tc.e_2 adRequest = (tc.e_2) this.C;
                try {
                    adView.A.b(adRequest.a);
                } catch (IllegalStateException illegalStateException) {
                    // An IllegalStateException from loading is reported under the
                    // "BaseAdView.loadAd" tag rather than thrown.
                    jn.a(adView.getContext()).d("BaseAdView.loadAd", illegalStateException);
                }
                return;
            }
            case 24: {
                bd.l_2 callbacks = (bd.l_2) this.C;
                // A null lookup means no connection is registered under C's key, so the result is
                // ignored.
                pd.q_2 apiConnection = (pd.q_2) ((pd.e_2) callbacks.F).J.get((pd.a_2) callbacks.C);
                if (apiConnection != null) {
                    nd.b_2 result = (nd.b_2) this.B;
                    // A B value of 0 takes the success path, the same test case 25 treats as
                    // sign-in success; any other result goes straight to apiConnection.l.
                    if (result.B == 0) {
                        // A is set before the check so that case 25, if it runs later, calls f
                        // itself; here f is called on the g() path only if case 25 has already
                        // stored D.
                        callbacks.A = true;
                        if (((od.c_2) callbacks.B).g()) {
                            if (callbacks.A) {
                                qd.j_2 accountAccessor = (qd.j_2) callbacks.D;
                                if (accountAccessor != null) {
                                    ((od.c_2) callbacks.B).f(accountAccessor, (Set) callbacks.E);
                                }
                            }
                        } else {
                            try {
                                ((od.c_2) callbacks.B).f(null, ((od.c_2) callbacks.B).a());
                            } catch (SecurityException e) {
                                ((od.c_2) callbacks.B).b("Failed to get service from broker.");
                                // A result with code 10 replaces the SecurityException as the
                                // failure reported to the connection.
                                apiConnection.l(new nd.b_2(10), null);
                            }
                        }
                    } else {
                        apiConnection.l(result, null);
                    }
                }
                return;
            }
            case 25: {
                z_2 coordinator = (z_2) this.C;
                ge.i_2 response = (ge.i_2) this.B;
                sd.b_2 clientBuilder = z_2.H;
                nd.b_2 connectionResult = response.B;
                if (connectionResult.B == 0) {
                    qd.u_2 accountResponse = response.C;
                    com.bumptech.glide.c_2.h(accountResponse);
                    nd.b_2 accountResult = accountResponse.C;
                    if (accountResult.B != 0) {
                        String description = String.valueOf(accountResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator",
                                "Sign-in succeeded with resolve account failure: ".concat(description), exception);
                        // This early return still calls F.c(), as every other path of the branch
                        // does.
                        coordinator.G.a(accountResult);
                        coordinator.F.c();
                        return;
                    }
                    bd.l_2 callbacks = coordinator.G;
                    IBinder binder = accountResponse.B;
                    qd.j_2 accountAccessor = null;
                    if (binder != null) {
                        int stubId = qd.a_2.B;
                        // A binder from this process yields its own qd.j_2 implementation; any
                        // other binder is wrapped in l0_2.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof qd.j_2) {
                            accountAccessor = (qd.j_2) localInterface;
                        } else {
                            accountAccessor = new l0_2(binder);
                        }
                    }
                    callbacks.getClass();
                    Set scopes;
                    // Both the accessor and the scopes must be non-null, otherwise the callbacks
                    // get a code 4 result; f runs here only if case 24 already set A, else D and E
                    // wait for case 24.
                    if (accountAccessor != null && (scopes = coordinator.D) != null) {
                        callbacks.D = accountAccessor;
                        callbacks.E = scopes;
                        if (callbacks.A) {
                            ((od.c_2) callbacks.B).f(accountAccessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.a(new nd.b_2(4));
                    }
                } else {
                    coordinator.G.a(connectionResult);
                }
                // F.c() runs on every path of this branch, including the early return above.
                coordinator.F.c();
                return;
            }
            case 26:
                ((pd.m_2) this.C).getClass();
                return;
            case 27: {
                zd.f_2 store = (zd.f_2) this.B;
                he.h_2 completion = (he.h_2) this.C;
                Context context = store.a;
                String appSetId = context.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                long lastUsedTime = store.a.getSharedPreferences("app_set_id_storage", 0)
                        .getLong("app_set_id_last_used_time", -1L);
                // the stored ID expires 390 days after its last use
                long expiryTime = lastUsedTime != -1L ? 33696000000L + lastUsedTime : -1L;
                // Example: a lastUsedTime of 1000 gives an expiry of 33696001000; with no stored
                // time the expiry is -1, which the current time always exceeds, so a new ID is
                // generated.
                if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                    try {
                        zd.f_2.b(context);
                    } catch (zd.e_2 e) {
                        completion.a.h(e);
                        return;
                    }
                } else {
                    appSetId = UUID.randomUUID().toString();
                    try {
                        // commit() writes synchronously and returns false on failure, which
                        // becomes a zd.e_2 that completes the task with an error.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                                .putString("app_set_id", appSetId).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            if (packageName.length() != 0) {
                                "Failed to store app set ID generated for App ".concat(packageName);
                            }
                            throw new zd.e_2("Failed to store the app set ID.");
                        }
                        zd.f_2.b(context);
                        SharedPreferences preferences = context.getSharedPreferences("app_set_id_storage", 0);
                        long currentTimeMillis = System.currentTimeMillis();
                        // The ID is committed before its creation time, so a failure here leaves
                        // the new ID stored without a creation time.
                        if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            if (packageName.length() != 0) {
                                "Failed to store app set ID creation time for App ".concat(packageName);
                            }
                            throw new zd.e_2("Failed to store the app set ID creation time.");
                        }
                    } catch (zd.e_2 e) {
                        completion.a.h(e);
                        return;
                    }
                }
                // Both the reused and the freshly generated ID reach this line only if no zd.e_2
                // was thrown.
                completion.a(new ld.b_2(appSetId, 1));
                return;
            }
            default: {
                ce.m_2 holder = (ce.m_2) this.B;
                ce.k_2 task = (ce.k_2) this.C;
                AtomicReference reference = holder.c;
                // The listener built from holder.c is registered on the task with ce.l_2.A as the
                // second argument.
                task.a(new ce.d_2(1, reference), ce.l_2.A);
                return;
            }
        }
    }
}
