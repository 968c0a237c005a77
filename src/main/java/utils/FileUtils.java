/*
 * Static helpers shared by many screens. They cover LiveData setters that skip unchanged values,
 * recursive file sizes, dp conversion, layer and alpha handling for image rows, Glide request
 * scoping, size and duration text, and load-state resets for store.Controller holders.
 * setLiveValue, updateValue and setValueIfChanged all end in assign, which compares with
 * Objects.equals before calling setValue. prepareForLoad undoes useSoftwareLayer on a recycled
 * row, and undim restores the alpha a row set after dim.
 */
package utils;

import androidx.lifecycle.MutableLiveData;

/**
 * Small helpers shared by many screens.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** True for an id the app's resources can hold: aapt ids carry a package byte. */
    public static boolean isResourceId(int id) {
        // The top byte of an id is its package byte. For example 0x7F010001 >>> 24 is 0x7F, so it
        // counts, while 0 gives 0. The unsigned shift keeps ids with the top bit set positive.
        return (id >>> 24) != 0;
    }

    /** updateValue under the name the category lists' controller calls. */
    public static void setLiveValue(MutableLiveData data, Object value) {
        updateValue(data, value);
    }

    /** Sets value on data only when it differs, so observers are not woken for the same value. */
    public static void updateValue(MutableLiveData data, Object value) {
        assign(data, value);
    }

    /** updateValue under the name the load-state helpers use. */
    public static void setValueIfChanged(MutableLiveData data, Object value) {
        updateValue(data, value);
    }

    /** Bytes under file: its length, or the sum over a folder's files. */
    public static long sizeOf(java.io.File file) {
        // listFiles returns null for anything that is not a listable folder, and that case ends
        // the recursion with the file's length. An empty folder gives an empty array, and so 0.
        java.io.File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (java.io.File child : children) {
            total += sizeOf(child);
        }
        return total;
    }

    /** dp in pixels for view's display. */
    public static int dpToPx(android.view.View view, int dp) {
        // Rounded to the nearest pixel: 8 dp at density 2.75 is 22 px, and at density 1.5 it is 12
        // px.
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    /** Software layer for view: an SVG picture drawable draws only there. */
    public static void useSoftwareLayer(android.view.View view) {
        view.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
    }

    /** Back to no layer before a new load, so a recycled row does not keep an SVG's software layer. */
    public static void prepareForLoad(android.widget.ImageView view) {
        view.setLayerType(android.view.View.LAYER_TYPE_NONE, null);
    }

    /** The content description from a string resource. */
    public static void setContentDescription(android.view.View view, int resId) {
        view.setContentDescription(view.getContext().getString(resId));
    }

    /**
     * The Glide requests for a load into view: scoped to fragment, else to activity, else app-wide when appLoader
     * (the app's image module) is given, else to the view.
     */
    public static com.bumptech.glide.RequestManager requestManager(android.view.View view, androidx.fragment.app.Fragment fragment,
            android.app.Activity activity, Object appLoader) {
        // The first non-null scope wins. A caller passing both a fragment and an activity gets
        // requests tied to the fragment's lifecycle.
        if (fragment != null) {
            return com.bumptech.glide.Glide.with(fragment);
        }
        if (activity != null) {
            return com.bumptech.glide.Glide.with(activity);
        }
        if (appLoader != null) {
            // The application context ties these requests to the app's lifetime rather than to a
            // screen.
            return com.bumptech.glide.Glide.with(view.getContext().getApplicationContext());
        }
        return com.bumptech.glide.Glide.with(view);
    }

    /** Sets value on data when it differs; true when it changed (observers were told). */
    public static boolean assign(MutableLiveData data, Object value) {
        // Objects.equals treats two nulls as equal, so setting null on an empty holder notifies
        // nobody. Equal but distinct objects also count as unchanged.
        if (java.util.Objects.equals(data.getValue(), value)) {
            return false;
        }
        // LiveData.setValue must run on the main thread, so every setter that reaches here is
        // main-thread only.
        data.setValue(value);
        return true;
    }

    /**
     * Stops a fade running on view, so the half alpha the row sets for an unsupported item
     * (SelectableItemHolder.render) is not overwritten when the fade ends.
     */
    public static void dim(android.view.View view) {
        view.animate().cancel();
    }

    /** Puts view back to full alpha after dim, stopping any fade first. */
    public static void undim(android.view.View view) {
        // A view already at full alpha is left untouched, including any fade it is running.
        if (view.getAlpha() != 1f) {
            view.animate().cancel();
            view.setAlpha(1f);
        }
    }

    /**
     * A media length in ms as the rows show it: "mm:ss", or "hh:mm:ss" from one hour on; nothing
     * for a length not read (Long.MIN_VALUE, as the media facts hold it until then).
     */
    public static String formatDuration(long millis) {
        // Any negative length gives the empty string, not only Long.MIN_VALUE.
        if (millis < 0L) {
            return "";
        }
        // Integer division drops leftover milliseconds. 3,725,400 ms is 3725 s, which gives 1 h, 2
        // min and 5 s, shown as "01:02:05". 65,000 ms gives "01:05".
        long totalSeconds = millis / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds / 60L % 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            // Locale.US keeps ASCII digits whatever the device locale is.
            return String.format(java.util.Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(java.util.Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** The folder's total size from its size cache; Long.MIN_VALUE while not yet computed. */
    public static long getFolderSize(app.files.DirectoryNode folder) {
        return folder.getSizeCache().size;
    }

    /** A byte count as the system shows sizes, e.g. "1.2 GB". */
    public static String formatSize(long bytes, android.content.Context context) {
        return android.text.format.Formatter.formatFileSize(context, bytes);
    }

    /** A folder whose size scan has finished (its size cache neither loading nor busy). */
    public static boolean isReady(app.files.DirectoryNode folder) {
        filemeta.EntryCache size = folder.getSizeCache();
        // Either flag set means the scan is not ready.
        return !size.loading && !size.busy;
    }

    /** The name with the search query highlighted, or null when the name does not hold it. */
    public static text.styled.TextSegment findMatch(String name, String query) {
        int index = kotlin.text.StringsKt.indexOf(name, query, 0, true);
        // The search ignores case and takes the first occurrence in the name.
        return index >= 0 ? new text.styled.TextSegment(name, query, index) : null;
    }

    /** Back to NOT_LOADED (count 0), so the next request loads the state again. */
    public static void resetLoadState(store.Controller state) {
        // The count is zeroed before the state is set, so an observer woken by NOT_LOADED already
        // sees count 0.
        state.setCount(0);
        // Unlike assign, this setValue notifies observers even when the state already is
        // NOT_LOADED.
        state.getPrimaryData().setValue(loading.LoadState.NOT_LOADED);
    }

    /** The state's load has started: LOADING. */
    public static void markLoading(store.Controller state) {
        imageloading.ImageLoader.track(state);
    }
}
