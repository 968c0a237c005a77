/*
 * Static helpers that open external pages through ACTION_VIEW intents and attach LiveData
 * observers to a lifecycle owner. observeUntil wraps a Kotlin predicate in an Observer that
 * detaches itself once the predicate returns true. That is how the ViewFinder classes run a
 * callback once a state is ready.
 */
package views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Intent and observation helpers for fragments.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Opens a web page in the browser, with an ACTION_VIEW intent. */
    public static void openUrl(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no app handles the intent;
        // openAppPage catches that for its store link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the app's store page, in the web browser when no store app is installed. */
    public static void openAppPage(Context context) {
        String packageName = context.getPackageName();
        try {
            // The store-scheme link is tried first, and only if it fails does the web page open.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /** Observes data for owner until observer returns true for a value. */
    public static void observeUntil(LiveData data, LifecycleOwner owner, Function1 observer) {
        data.observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Only an exact Boolean TRUE detaches the observer. Null, false or any other
                // result keeps it observing.
                if (Boolean.TRUE.equals(observer.invoke(value))) {
                    // Removing the observer inside onChanged is allowed by LiveData. If the
                    // predicate never returns true, the owner's destruction still removes the
                    // observer.
                    data.removeObserver(this);
                }
            }
        });
    }

    /** Observes data for owner with observer (OnTapListener's panel branch follows a backup run). */
    public static void observe(LiveData data, LifecycleOwner owner, Observer observer) {
        data.observe(owner, observer);
    }
}
