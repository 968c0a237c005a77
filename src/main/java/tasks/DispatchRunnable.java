/*
 * Holds a fragment strict-mode violation and, when run, logs it at error level with the fragment
 * name, then rethrows it, so the thread that runs it fails with that same exception.
 */
package tasks;

import android.util.Log;

/**
 * StrictModeKt's PENALTY_DEATH action (kind 4): logs the violation against the fragment class
 * name and throws it, on whichever thread runs it.
 */
public final class DispatchRunnable implements Runnable {
    public final String fragmentName;
    public final int kind;
    public final RuntimeException violation;

    public DispatchRunnable(String fragmentName, int kind, RuntimeException violation) {
        this.fragmentName = fragmentName;
        this.kind = kind;
        this.violation = violation;
    }

    @Override
    public void run() {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
        throw violation;
    }
}
