/*
 * Handles fragment reuse as a strict-mode violation. onFragmentReuse logs it and finds a Policy.
 * It applies a penalty only when that policy enables reuse detection and does not allow this
 * violation for the fragment's class. The death penalty runs a DispatchRunnable, either inline or
 * posted to the fragment host's handler.
 */
package app.strictmode;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.FragmentStrictMode.Flag;
import androidx.fragment.app.strictmode.Violation;

import java.util.Set;

import range.Checks;
import tasks.DispatchRunnable;

public abstract class StrictModeKt {

    public static final Policy defaultPolicy = Policy.DEFAULT;

    /**
     * Walks from the fragment up through its parent fragments and returns defaultPolicy.
     */
    public static Policy findPolicy(Fragment fragment) {
        Fragment f = fragment;

        while (f != null) {
            if (f.isAdded()) {
                FragmentManager parentFragmentManager = f.getParentFragmentManager();
            }

            f = f.getParentFragment();
        }

        return  defaultPolicy;
    }

    public static void performPenalty(Policy policy, Violation violation) {
        Fragment fragment = violation.getFragment();
        String string = fragment.getClass().getName();

        Flag penaltyLog = Flag.PENALTY_LOG;
        Set<Flag> flags = policy.flags;

        // The log penalty has no effect here; only the flag is checked.
        if (flags.contains(penaltyLog)) {
        }

        // Under the death penalty, the runnable is posted when the fragment is added and the
        // caller is on a different looper. Otherwise it runs on the current thread, which includes
        // a fragment that is not added.
        if (flags.contains(Flag.PENALTY_DEATH)) {
            DispatchRunnable runnable =
                    new DispatchRunnable(string, 4, violation);

            if (fragment.isAdded()) {
                FragmentManager fm = fragment.getParentFragmentManager();
                Handler host = fm.getHost().getHandler();
                // A null host handler throws here instead of falling back to running inline.
                Checks.checkNotNullExpressionValue(host, "fragment.parentFragmentManager.host.handler");

                if (!Checks.areEqual(host.getLooper(), Looper.myLooper())) {
                    host.post(runnable);
                    // Returning keeps the inline run below from firing a second time.
                    return;
                }
            }

            runnable.run();
        }

    }

    public static void logViolation(Violation violation) {
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FragmentManager", 3)) {
            violation.getFragment().getClass();
        }
    }


    /**
     * Returns false when the fragment's class name maps to an allowed set that contains the
     * violation class. It also returns false when that set holds the violation's superclass and
     * the superclass is not Violation itself; otherwise it returns true, including when the name
     * has no entry. Example: with {X} allowed for fragment F, Y extends X extends Violation gives
     * false, while Y extending Violation directly gives true.
     */
    public static boolean shouldDetect(Policy policy, Class fragmentClass, Class violationClass) {
        String string = fragmentClass.getName();
        Set allowedClasses = (Set)policy.allowedViolations.get(string);

        if (allowedClasses != null) {
            if (!Checks.areEqual(violationClass.getSuperclass(), Violation.class)
                    && allowedClasses.contains(violationClass.getSuperclass())) {
                return false;
            }
            if (allowedClasses.contains(violationClass)) {
                return false;
            } else {
                return true;
            }
        }

        return true;
    }

    public static final void onFragmentReuse(Fragment fragment, String previousFragmentId) {
        // Both arguments must be non-null; Checks throws before any violation is built.
        Checks.checkNotNullParameter(fragment, "fragment");
        Checks.checkNotNullParameter(previousFragmentId, "previousFragmentId");
        FragmentReuseViolation violation =
                new FragmentReuseViolation(fragment, previousFragmentId);

        logViolation(violation);
        Policy policy = findPolicy(fragment);

        // A penalty needs both the DETECT_FRAGMENT_REUSE flag and the allowance check in
        // shouldDetect.
        if (policy.flags.contains(Flag.DETECT_FRAGMENT_REUSE)
                && shouldDetect(policy, fragment.getClass(), FragmentReuseViolation.class)) {
            performPenalty(policy, violation);
        }

    }

}
