/*
 * Runnable whose kind selects one of four actions, each driven by the boolean flag. Kind 0 copies
 * the flag into a DelayedPoster. Kind 1 updates a player's Z field and notifies listeners only
 * when the value changes. Kind 2 shows the soft keyboard for a View. Any other kind runs a
 * Firebase Installations refresh, where the flag forces it.
 */
package util.task;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.firebase.installations.FirebaseInstallationsException;

import dg.g_2;

import fh.f_2;

import java.io.IOException;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import qc.g0_2;

import xa.c0_2;
import xa.x_2;
import xa.z_2;

public final class DispatchTask implements Runnable {
    public final boolean flag;
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object obj, boolean flag) {
        this.kind = kind;
        this.target = obj;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean enabled = this.flag;
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                DelayedPoster delayedPoster = (DelayedPoster) obj;
                range.Checks.checkNotNullParameter(delayedPoster, "this$0");
                // Runs on the poster's main-thread handler, so the flag is always written on the
                // main thread.
                delayedPoster.enabled = enabled;
                return;
            }
            case 1: {
                z_2 component = (z_2) ((z2.c_2) obj).C;
                int ignored = g0_2.a;
                c0_2 player = component.A;
                boolean current = player.Z;
                // An unchanged value returns without an event, so repeated posts with the same
                // flag trigger no listener traffic.
                if (current != enabled) {
                    player.Z = enabled;
                    x_2 event = new x_2(enabled, 1);
                    player.l.l(23, event);
                }
                return;
            }
            case 2: {
                View view = (View) obj;
                // The insets controller path is tried only when the flag is true; a false flag
                // goes directly to the InputMethodManager fallback below.
                if (enabled) {
                    WindowInsetsControllerCompat controller;
                    if (Build.VERSION.SDK_INT < 30) {
                        // Walk up the context chain to the hosting activity's window.
                        Context context = view.getContext();
                        // Unwraps ContextWrappers until it reaches an Activity. A context that is
                        // neither a wrapper nor an Activity, or an Activity without a window,
                        // leaves controller null.
                        while (true) {
                            if (context instanceof ContextWrapper) {
                                if (!(context instanceof Activity)) {
                                    context = ((ContextWrapper) context).getBaseContext();
                                    continue;
                                }
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    controller = new WindowInsetsControllerCompat(window, view);
                                    break;
                                }
                            }
                            controller = null;
                            break;
                        }
                    } else {
                        controller = ViewCompat.getWindowInsetsController(view);
                    }
                    // A found controller handles the request and returns; without one, control
                    // falls through to InputMethodManager.
                    if (controller != null) {
                        controller.show(8);
                        return;
                    }
                }
                // Reached when the flag is false or no insets controller was found.
                Context viewContext = view.getContext();
                Object systemService;
                if (Build.VERSION.SDK_INT >= 23) {
                    systemService = ContextCompat.getSystemService(viewContext, InputMethodManager.class);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    String serviceName = ContextCompat.getSystemServiceName(viewContext, InputMethodManager.class);
                    systemService = serviceName != null ? viewContext.getSystemService(serviceName) : null;
                } else {
                    String serviceName = ContextCompat.getSystemServiceName(viewContext, InputMethodManager.class);
                    systemService = serviceName != null ? viewContext.getSystemService(serviceName) : null;
                }
                ((InputMethodManager) systemService).showSoftInput(view, 1);
                return;
            }
            default: {
                fh.b_2 installations = (fh.b_2) obj;
                boolean forceRefresh = enabled;
                gh.a_2 entry;
                // The entry is read while holding both the class-wide monitor and the lock from
                // z2.c_2.l. The finally block releases the second lock even if r throws.
                synchronized (fh.b_2.m) {
                    g_2 app = installations.a;
                    app.a();
                    z2.c_2 lock = z2.c_2.l(app.a);
                    try {
                        entry = installations.c.r();
                    } finally {
                        if (lock != null) {
                            lock.A();
                        }
                    }
                }
                gh.c_2 registerError;
                gh.a_2 updatedEntry;
                try {
                    registerError = gh.c_2.REGISTER_ERROR;
                    gh.c_2 status = entry.b;
                    // Entries with REGISTER_ERROR or UNREGISTERED status go through g. Every other
                    // status goes through b, unless the early return below applies.
                    if (status == registerError || status == gh.c_2.UNREGISTERED) {
                        updatedEntry = installations.g(entry);
                    } else {
                        // Without forceRefresh, an entry with a non-empty c whose f plus e is
                        // still at least the current second plus f_2.b returns early with no
                        // change. For example, with f 1000 and e 3600, the return happens while
                        // the current second plus f_2.b is at most 4600.
                        if (!forceRefresh) {
                            if (!TextUtils.isEmpty(entry.c)) {
                                long expiresAt = entry.f + entry.e;
                                TimeUnit unit = TimeUnit.MILLISECONDS;
                                if (expiresAt >= unit.toSeconds(System.currentTimeMillis()) + f_2.b) {
                                    return;
                                }
                            }
                        }
                        updatedEntry = installations.b(entry);
                    }
                } catch (FirebaseInstallationsException e) {
                    installations.h();
                    return;
                }
                // e receives the new entry first, then k receives the old and new entries; j runs
                // only when the new status is REGISTERED.
                installations.e(updatedEntry);
                installations.k(entry, updatedEntry);
                gh.c_2 registered = gh.c_2.REGISTERED;
                if (updatedEntry.b == registered) {
                    installations.j(updatedEntry.a);
                }
                gh.c_2 newStatus = updatedEntry.b;
                // REGISTER_ERROR, NOT_GENERATED and ATTEMPT_MIGRATION each end in h; every other
                // status passes the new entry to i.
                if (newStatus == registerError) {
                    new FirebaseInstallationsException();
                    installations.h();
                } else if (newStatus != gh.c_2.NOT_GENERATED && newStatus != gh.c_2.ATTEMPT_MIGRATION) {
                    installations.i(updatedEntry);
                } else {
                    new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                    installations.h();
                }
                return;
            }
        }
    }
}
