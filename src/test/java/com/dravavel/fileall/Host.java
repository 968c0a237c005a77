/*
 * Static helpers that fit a Robolectric run to what the app expects at start: a fresh app
 * component, a mounted primary volume, an all-files grant and stored list settings. Once the app
 * has started, settle pumps the main looper while giving background threads real time. texts and
 * tap walk only the shown part of the view tree. The order is freshApp, then prepare, optionally
 * the grant, then building the activity; clear empties what earlier tests left in the storage
 * root.
 */
package com.dravavel.fileall;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import app.filelist2.FileListFragment;
import binding.FileListView;
import app.grid.LayoutMode;
import app.injection.AppModuleFactory;
import core.App;
import app.settings2.SettingsHolder;
import app.sort.SortOrder;
import app.hook.ExtendedCounterState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * What a device gives the app and Robolectric does not: a primary shared storage, as Environment's
 * external directory (Environment.isExternalStorageManager asks about it) and as the StorageManager's
 * primary volume. Tests and the start launcher call prepare before they build MainActivity; the
 * other helpers drive the started app as a user would (grant, wait, find a text, tap it).
 */
public final class Host {

    /** AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, hidden in the SDK. */
    private static final int OP_MANAGE_EXTERNAL_STORAGE = 92;

    private Host() {
    }

    /**
     * Drops the app's component (FileAll.appModule) so the next use builds a new one on this test's
     * application, as a fresh process would: Robolectric keeps it between tests, with the context,
     * storage roots and media sessions an earlier test's device had. Call before prepare/start.
     */
    public static void freshApp() {
        try {
            // appModule holds a Kotlin lazy; restoring its initializer and putting the
            // uninitialized marker back into its value makes the next read build the component
            // again.
            Object lazy = FileAll.appModule;
            Field value = lazy.getClass().getDeclaredField("_value");
            Field initializer = lazy.getClass().getDeclaredField("initializer");
            value.setAccessible(true);
            initializer.setAccessible(true);
            // The initializer goes back before the value is cleared, so the next read has a
            // factory to build from.
            initializer.set(lazy, AppModuleFactory.COMPONENT);
            value.set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null));
        } catch (ReflectiveOperationException e) {
            // A missing field or class fails the run here rather than leaving the old component in
            // place.
            throw new IllegalStateException(e);
        }
    }

    /** Sets the storage up and returns its root directory. */
    public static File prepare() {
        Application app = RuntimeEnvironment.getApplication();
        // The same directory becomes both a registered external dir and Environment's external
        // storage directory, so both lookups agree.
        File root = ShadowEnvironment.addExternalDir("emulated/0");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // The volume is primary, emulated, mounted and labelled Internal storage, which is the row
        // text that tests tap on the FILE tab.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("emulated", root, "Internal storage", UserHandle.getUserHandleForUid(0),
                        Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        return root;
    }

    /** The user's grant of all-files access (API 30+), before the app starts. */
    public static void grantAllFilesAccess() {
        Application app = RuntimeEnvironment.getApplication();
        // MODE_ALLOWED for the app's uid and package is what the all-files check reads as granted;
        // it has to be set before MainActivity is built.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(OP_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** prepare, the all-files grant, and MainActivity started on HOME. */
    public static MainActivity start() {
        // Storage and grant come first because MainActivity's setup reads them.
        prepare();
        grantAllFilesAccess();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Lets the main looper and the app's background executors run until the screen settles. */
    public static void settle() {
        // Fifteen rounds of idle followed by a 40 ms sleep, about 600 ms in all, give background
        // executors time to post results that the next idle delivers.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A final idle delivers whatever the last sleep let background work post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Folder pages as a list sorted by name, ascending, hidden files left out (the stored settings). */
    public static void listByName() {
        SettingsHolder settings = App.get().getToolsModule();
        // Each value is written through its setting's stored state, so pages built afterwards read
        // it.
        settings.setSettingValue((ExtendedCounterState) settings.viewModeSetting.getValue(), LayoutMode.LIST_VIEW);
        settings.setSettingValue((ExtendedCounterState) settings.sortOrderSetting.getValue(), SortOrder.BY_NAME);
        settings.setSettingValue((ExtendedCounterState) settings.sortDescendingSetting.getValue(), false);
        settings.setSettingValue((ExtendedCounterState) settings.showHiddenSetting.getValue(), false);
    }

    /** The FILE tab's page the pager shows. */
    public static Fragment shownPage(FileListFragment tab) {
        int current = ((FileListView) tab.getBinding()).viewPager.getCurrentItem();
        // Page fragments are looked up under the tag "f" followed by the adapter's item id for the
        // current position.
        return tab.getChildFragmentManager().findFragmentByTag("f" + tab.getPagerAdapter().getItemId(current));
    }

    /** Empties dir: the storage root outlives a test in one JVM. */
    public static void clear(File dir) {
        // listFiles returns null for a plain file, so recursion into a file does nothing; the root
        // dir itself is kept.
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            clear(child);
            // A child directory is emptied before it is deleted, because a directory that still
            // has entries cannot be deleted.
            child.delete();
        }
    }

    /** The texts shown under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden views and their whole subtrees are skipped, so only what a user could see is
        // collected.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the clickable view around the shown text, then settles; false when no such text shows. */
    public static boolean tap(View root, String text) {
        View found = find(root, text);
        // Climbs from the matching text view to the nearest clickable ancestor, so a tap on a
        // row's label reaches the row's listener; if no ancestor is clickable, nothing is tapped.
        while (found != null && !found.isClickable()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        if (found == null) {
            return false;
        }
        // Settling after the click lets the caller read its effects, such as a started activity or
        // a new page.
        found.performClick();
        settle();
        return true;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match exactly; the first match in depth-first layout order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
