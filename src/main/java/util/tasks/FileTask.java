/*
 * Runnable that carries a kind, a target and an int value, and on run applies the value to the
 * target in the way kind selects. Kinds 0 and 7 smooth-scroll a RecyclerView, 1 calls cancel on a
 * foreground service, 2 and unlisted kinds call a method on the target, 4 and 5 forward a window
 * visibility change to a listener when one is set, 6 maps an int change code to calls on a
 * handler, and 3 loads app info with delayed retries. The target's type must match kind, since
 * each branch casts it.
 */
package util.tasks;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.ads.as;
import com.google.android.gms.internal.ads.bs;
import com.google.android.gms.internal.ads.fs;
import com.google.android.gms.internal.ads.k8_2;
import com.google.android.gms.internal.ads.kg1;
import com.google.android.gms.internal.ads.mg1;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.xp0;
import com.google.android.gms.internal.ads.z6_2;
import com.google.android.gms.internal.measurement.c4_2;

import java.util.concurrent.Future;

import pd.q_2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * kind picks the branch in run, target is cast to the type that branch expects, and value is the
 * int it passes on.
 */
public final class FileTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public FileTask(k8_2 client, int attempt) {
        this.kind = 3;
        this.target = client;
        this.value = attempt;
    }

    public FileTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Note the argument order: position comes first here, unlike the general constructor.
     */
    public FileTask(int position, RecyclerView recyclerView) {
        this.kind = 0;
        this.value = position;
        this.target = recyclerView;
    }

    @Override
    public final void run() {
        dispatch: {
            switch (this.kind) {
                // Any kind not listed below, such as 8, lands here and casts target to ze.c_2.
                default: {
                    ((ze.c_2)this.target).i(this.value);
                    return;
                }
                case 6: {
                    mg1 handler = ((kg1)this.target).b;
                    int focusChange = this.value;
                    // Five outcomes: -3 calls c(3); -2 calls b(0) then c(2); -1 calls b(-1) then
                    // a(); 1 calls c(1) then b(1); any other value goes to c4_2.o with an
                    // unknown-type message.
                    if (focusChange == -3 || focusChange == -2) {
                        if (focusChange != -2) {
                            handler.c(3);
                            return;
                        } else {
                            handler.b(0);
                            handler.c(2);
                        }
                        return;
                    } else if (focusChange != -1) {
                        if (focusChange != 1) {
                            c4_2.o("Unknown focus change type: ", focusChange);
                            return;
                        } else {
                            handler.c(1);
                            handler.b(1);
                        }
                    } else {
                        handler.b(-1);
                        handler.a();
                    }
                    return;
                }
                case 5: {
                    bs listener = ((ts)this.target).F;
                    // Without a listener the change is dropped; cases 4 and 5 differ only in the
                    // target type and its listener field.
                    if (listener != null) {
                        ((fs)listener).onWindowVisibilityChanged(this.value);
                    }
                    return;
                }
                case 4: {
                    bs listener = ((as)this.target).P;
                    if (listener != null) {
                        ((fs)listener).onWindowVisibilityChanged(this.value);
                    }
                    return;
                }
                case 3: {
                    z6_2 info;
                    k8_2 client = (k8_2)this.target;
                    int attempt = this.value;
                    // Attempt n waits n seconds before loading, so the first run (0) starts at
                    // once; an interrupt ends the wait early and the load still runs.
                    if (attempt > 0) {
                        try {
                            Thread.sleep(attempt * 1000);
                        }
                        catch (InterruptedException interruptedException) {}
                    }
                    // Any failure, including a missing package, leaves info null, which counts as
                    // incomplete below.
                    try {
                        Context context = client.a;
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(client.a.getPackageName(), 0);
                        Context appContext = client.a;
                        info = xp0.i(appContext, appContext.getPackageName(), Integer.toString(packageInfo.versionCode));
                    }
                    catch (Throwable throwable) {
                        info = null;
                    }
                    ((k8_2)this.target).j = info;
                    // Retry while the loaded info is missing or incomplete, up to a fixed number of attempts.
                    if (attempt < 4 && (info == null || !info.f0() || info.u0().equals("0000000000000000000000000000000000000000000000000000000000000000") || !info.g0() || !info.s0().y() || info.s0().v() == -2L)) {
                        // A retry is submitted to owner.b only while owner.n is true; starting
                        // from 0, an always-failing load runs five times (attempts 0 to 4),
                        // waiting 1+2+3+4 = 10 seconds in total.
                        k8_2 owner = (k8_2)this.target;
                        int nextAttempt = attempt + 1;
                        if (owner.n) {
                            Future future = owner.b.submit(new FileTask(owner, nextAttempt));
                            if (nextAttempt == 0) {
                                owner.k = future;
                            }
                        }
                    }
                    return;
                }
                case 2: {
                    ((q_2)this.target).f(this.value);
                    return;
                }
                case 1: {
                    ((SystemForegroundService)this.target).E.cancel(this.value);
                    return;
                }
                case 0: {
                    RecyclerView recyclerView = (RecyclerView)this.target;
                    int position = this.value;
                    // Scrolls only when layout is not suppressed and a layout manager is attached;
                    // otherwise the position is ignored and nothing is retried.
                    if (recyclerView.isLayoutSuppressed()) break dispatch;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager == null) break dispatch;
                    recyclerView.smoothScrollToPosition(position);
                    break dispatch;
                }
                case 7: {
                    // Same guarded scroll as kind 0, on the RecyclerView held in the target's D0
                    // field.
                    RecyclerView recyclerView = ((com.google.android.material.datepicker.k_2)this.target).D0;
                    int position = this.value;
                    if (recyclerView.isLayoutSuppressed()) break dispatch;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager == null) break dispatch;
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        }
    }
}
