/*
 * Starts MainActivity on prepared storage and checks the bottom bar's four items, the fragment tag
 * each tab lives under, and that only the selected tab's fragment is visible. TABS and TAGS are
 * index-aligned, so one index names both a menu item and its fragment tag; assertShown relies on
 * this.
 */
package com.dravavel.fileall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** MainActivity starts on HOME with the four tabs and switches from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    /**
     * The order must match the bottom bar's menu, which the first test checks item by item.
     */
    private static final int[] TABS = {R.id.navigation_home, R.id.navigation_file, R.id.navigation_all, R.id.navigation_search};
    /**
     * Tag of each tab's fragment, at the same index as its tab.
     */
    private static final String[] TAGS = {"a1", "a2", "a3", "a4"};

    @Before
    public void setUp() {
        // Storage is prepared but no all-files grant is given.
        Host.prepare();
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idle lets the pending fragment transactions commit before fragments are looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        BottomNavigationView bar = activity.findViewById(R.id.navigationView);
        Menu menu = bar.getMenu();
        assertEquals(4, menu.size());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(TABS[i], menu.getItem(i).getItemId());
        }
        assertShown(activity, 0, bar);
        // The HOME tab's fragment is checked by class name.
        assertEquals("app.home.HomeFragment", fragment(activity, 0).getClass().getName());

        // Each tab is selected in turn; the tabs left behind stay added but hidden, which
        // assertShown allows.
        for (int i = 1; i < TABS.length; i++) {
            bar.setSelectedItemId(TABS[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(activity, i, bar);
        }
        // A tab visited before is shown again, not added a second time.
        Fragment home = fragment(activity, 0);
        bar.setSelectedItemId(TABS[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, 0, bar);
        assertTrue(home == fragment(activity, 0));
    }

    @Test
    public void chosenTabComesBackAfterRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView bar = controller.get().findViewById(R.id.navigationView);
        bar.setSelectedItemId(R.id.navigation_all);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate saves state and builds a new activity; the ALL tab, index 2 with tag a3, must
        // come back selected and visible on the new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity recreated = controller.get();
        assertShown(recreated, 2, (BottomNavigationView) recreated.findViewById(R.id.navigationView));
    }

    private static Fragment fragment(MainActivity activity, int tab) {
        return activity.getSupportFragmentManager().findFragmentByTag(TAGS[tab]);
    }

    /**
     * The selected item must be the tab, and its fragment must exist, be visible and have a view;
     * other fragments may be absent if never visited, and must be hidden if present.
     */
    private static void assertShown(MainActivity activity, int tab, BottomNavigationView bar) {
        assertEquals(TABS[tab], bar.getSelectedItemId());
        FragmentManager manager = activity.getSupportFragmentManager();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAGS[i]);
            if (i == tab) {
                assertNotNull(TAGS[i], fragment);
                assertTrue(TAGS[i] + " shown", fragment.isVisible());
                assertNotNull(TAGS[i] + " has its view", fragment.getView());
            } else if (fragment != null) {
                assertFalse(TAGS[i] + " hidden", fragment.isVisible());
            }
        }
    }
}
