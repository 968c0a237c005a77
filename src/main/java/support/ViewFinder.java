/*
 * Static helpers: tagged debug logging, a row view lookup, sharing and open-with that forward to
 * app.sharing.ViewFinder, a back callback tied to a lifecycle, and status reads for the two run
 * state types.
 */
package support;

import android.util.Log;

/** Log helpers of the copied Firebase transport code (its Logging class). */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The log tag of a transport component. */
    public static String tag(String name) {
        // Example: the name "Uploader" gives the tag "TRuntime.Uploader".
        return "TRuntime." + name;
    }

    /** Logs a response header at debug level when that level is on for the component. */
    public static void logHeader(String value, String name, String format) {
        String tag = tag(name);
        // The string is formatted only when debug logging is on for this tag, so disabled logging
        // skips the formatting; format should take value as its only argument.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, value));
        }
    }

    /** The view with this id inside the row view of a list row holder. */
    public static android.view.View findView(views.ViewOwner owner, int id) {
        // Returns null when the row view has no descendant with this id.
        return owner.getItemView().findViewById(id);
    }

    /** Shares the files (app.sharing's chooser). */
    public static void shareFiles(java.util.List<? extends app.files.FileNode> files, android.content.Context context) {
        app.sharing.ViewFinder.shareFiles(files, context);
    }

    /** Offers the apps that open the file (app.sharing's chooser). */
    public static void openWith(android.content.Context context, app.files.FileNode file) {
        app.sharing.ViewFinder.openWith(context, file);
    }

    /** Registers a back callback tied to owner's lifecycle that hands each back press to onBack. */
    public static androidx.activity.OnBackPressedCallback addBackCallback(
            androidx.activity.OnBackPressedDispatcher dispatcher, androidx.lifecycle.LifecycleOwner owner,
            kotlin.jvm.functions.Function1 onBack) {
        // Same registration as ListenerRegistry.addCallback: the callback starts enabled and is
        // removed when owner is destroyed.
        return androidx.activity.OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBack);
    }

    /** A backup run's status (OnTapListener's panel branch). */
    public static status.RunStatus statusOf(state.SyncState state) {
        // Reads the field, not liveData, so it sees an update before that update's post is
        // delivered.
        return state.status;
    }

    /** A counter job's status (OnTapListener's onEvent). */
    public static status.RunStatus statusOf(counterstate.CounterState state) {
        return state.status;
    }
}
