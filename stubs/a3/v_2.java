// Stand-in for WorkManager's WorkForegroundRunnable (shrunk to a3.v_2): the outcome future (A), the context (B), the spec
// (C), the worker (D), the foreground updater (E); G its log tag.
package a3;

import android.content.Context;

import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;

import b3.j_2;

import z2.p_2;

/**
 * Unlike WorkManager's class, not a Runnable: no run(), so nothing happens.
 */
public final class v_2 {
    public static final int G = 0;

    public final j_2 A = new j_2();
    public final Context B;
    public final p_2 C;
    public final ListenableWorker D;
    public final ForegroundUpdater E;

    public v_2(Context context, p_2 spec, ListenableWorker worker, ForegroundUpdater updater) {
        this.B = context;
        this.C = spec;
        this.D = worker;
        this.E = updater;
    }
}
