/*
 * Drives the ALL tab from a started app: Host supplies a fresh component and activity, the tab is
 * selected through the bottom bar, and its view is read from the fragment tagged a3. Rows are read
 * as the texts of the list's laid-out children, and group arrows are found by scanning those
 * children, so the tall screen qualifier keeps every row on screen. Tapping rows checks which tab
 * the bar lands on and what the FILE, HOME and SEARCH screens then show.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ALL tab's jobs, from the app's start (its groups, the arrow, each kind of row), and the SEARCH tab's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AllTabJobsTest {

    private MainActivity activity;
    private View all;

    @Before
    public void startOnAll() {
        Host.freshApp();
        activity = Host.start();
        bar().setSelectedItemId(R.id.navigation_all);
        Host.settle();
        // The ALL tab's root view, kept for the taps and row reads of each test.
        all = activity.getSupportFragmentManager().findFragmentByTag("a3").getView();
    }

    /** A tapped category stays the HOME content type in the app component: the next test gets a new one. */
    @After
    public void dropTheComponent() {
        Host.freshApp();
    }

    private BottomNavigationView bar() {
        return activity.findViewById(R.id.navigationView);
    }

    @Test
    public void showsStorageCategoriesAndAboutExpanded() {
        // Each group header is followed by its rows, and every group starts expanded.
        assertEquals(Arrays.asList("Storage", "Internal storage", "Categories", "Media", "Images", "Videos", "Audio",
                "About", "Version 1.0.19", "Reviews", "Privacy policy", "Terms of service", "Licenses"), rows());
    }

    @Test
    public void arrowCollapsesAndExpandsAGroup() {
        arrowOf("Categories").performClick();
        // The test settles after the click so the list's removal or insert of the group's rows is
        // laid out before rows is read again.
        Host.settle();
        assertFalse(rows().contains("Images"));
        // Only the tapped group's rows go, and the next group header stays.
        assertTrue(rows().contains("About"));

        arrowOf("Categories").performClick();
        Host.settle();
        assertTrue(rows().contains("Images"));
    }

    @Test
    public void storageRowOpensTheFileTab() {
        assertTrue(Host.tap(all, "Internal storage"));
        assertEquals(R.id.navigation_file, bar().getSelectedItemId());
        // The FILE tab opened the storage's page, after its storage list.
        View file = activity.getSupportFragmentManager().findFragmentByTag("a2").getView();
        // Page 0 is the storage list, so page 1 is the page of the tapped storage.
        assertEquals(1, ((ViewPager2) file.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(Arrays.asList("Storage", "Internal storage"), Host.texts(file.findViewById(R.id.tabLayout)));
    }

    @Test
    public void categoryRowOpensHomeWithThatCategory() {
        // The HOME fragment's view is taken once and read after each tap; its first text is the
        // shown category's title.
        View home = activity.getSupportFragmentManager().findFragmentByTag("a1").getView();
        assertTrue(Host.tap(all, "Videos"));
        assertEquals(R.id.navigation_home, bar().getSelectedItemId());
        assertEquals("Videos", Host.texts(home).get(0));

        // Each further tap starts from the ALL tab again, since the tap moved the bar to HOME.
        bar().setSelectedItemId(R.id.navigation_all);
        Host.settle();
        assertTrue(Host.tap(all, "Images"));
        assertEquals("Images", Host.texts(home).get(0));

        // Back to the first shown category: its folder screen comes up again.
        bar().setSelectedItemId(R.id.navigation_all);
        Host.settle();
        assertTrue(Host.tap(all, "Media"));
        assertEquals("Media", Host.texts(home).get(0));
    }

    @Test
    public void aboutRowsOpenTheirPages() {
        assertTrue(Host.tap(all, "Privacy policy"));
        // The started intent is read straight after the tap, so the Reviews check below reads its
        // own intent.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://legal.example/privacy-policy", privacy.getDataString());

        // The review flow has no Play Store here, so it falls back to the app's page.
        assertTrue(Host.tap(all, "Reviews"));
        assertEquals("market://details?id=com.dravavel.fileall", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void searchTabShowsItsScreen() {
        bar().setSelectedItemId(R.id.navigation_search);
        Host.settle();
        // The SEARCH tab's screen holds only its title text.
        assertEquals(Arrays.asList("Search"), Host.texts(activity.getSupportFragmentManager().findFragmentByTag("a4").getView()));
    }

    private List<String> rows() {
        // Reads only children the list has laid out, which is why the screen is made tall.
        return Host.texts(all.findViewById(R.id.allRecyclerView));
    }

    private View arrowOf(String group) {
        RecyclerView list = all.findViewById(R.id.allRecyclerView);
        // Scans attached children only, so a group scrolled off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View arrow = row.findViewById(R.id.expandIndicatorView);
            // Only a group header has the indicator, and the text match picks the named group.
            if (arrow != null && Host.texts(row).contains(group)) {
                return arrow;
            }
        }
        // Fails the test with the group's name when no laid-out header matches.
        throw new AssertionError("no group " + group);
    }
}
