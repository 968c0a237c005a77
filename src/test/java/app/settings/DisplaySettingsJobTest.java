/*
 * Picks a sort, a view mode and a HOME content type in a running app and checks each value in the
 * app's settings store. It then starts a second activity in the same app component and checks that
 * its menu and HOME tab show those choices. Host prepares storage and grants all-files access
 * before the first activity is set up, so the FILE tab has content. Each test ends by dropping the
 * component so its saved choices do not reach the next test.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.manager.t_2;
import app.prefs.EnumPreference;
import app.prefs.Preference2;
import app.prefs.SortOrderSetting;
import app.prefs.TimeFormatSetting;
import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.grid.LayoutMode;
import app.home.content.ContentType;
import app.settings2.SettingKeys;
import app.sort.SortOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The display settings a user picks are stored, and the app started again shows them. */
@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsJobTest {

    private static void select(MainActivity activity, int tab) {
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(tab);
        Host.settle();
    }

    private static View tab(MainActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static Menu fileMenu(MainActivity activity) {
        // The FILE tab's toolbar menu, which holds the sort and view actions.
        return ((Toolbar) tab(activity, "a2").findViewById(R.id.titleToolbar)).getMenu();
    }

    /** The setting as read from the app's settings file, into a fresh setting. */
    private static Preference2 stored(Preference2 setting) {
        // Reads the settings file through the tools module's settings node, so what is checked is
        // what the running app wrote.
        t_2 file = ((app.datasource.SettingsDataSource) core.App.get().getToolsModule().getSettingsNode().getValue()).store.preferences;
        // Loading overwrites the setting's in-memory value with the stored one.
        setting.load(file);
        return setting;
    }

    /** The settings picked here stay in the app component: the next test gets a new one. */
    @After
    public void dropTheComponent() {
        Host.freshApp();
    }

    @Test
    public void sortViewModeAndContentTypeOutliveARestart() {
        // Starts from a new component so settings from earlier runs cannot supply the expected
        // values.
        Host.freshApp();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class);
        Host.prepare();
        Host.grantAllFilesAccess();
        MainActivity activity = first.setup().get();
        Host.settle();
        select(activity, R.id.navigation_file);
        Menu menu = fileMenu(activity);
        menu.performIdentifierAction(R.id.action_sort_by_name, 0);
        // Sorting by name first and then by date shows that the later pick replaces the earlier
        // one.
        menu.performIdentifierAction(R.id.action_sort_by_date_modified, 0);
        // Grid column choices show only in the grid layout.
        boolean wasGrid = menu.findItem(R.id.action_grid_columns).isVisible();
        // The view mode action toggles, so the starting mode is recorded and the grid flag must
        // flip whichever mode the app began in.
        menu.performIdentifierAction(R.id.action_view_mode, 0);
        boolean grid = menu.findItem(R.id.action_grid_columns).isVisible();
        assertEquals(!wasGrid, grid);
        select(activity, R.id.navigation_all);
        // Tapping a category row opens HOME with that category and stores it as the content type.
        assertTrue(Host.tap(tab(activity, "a3"), "Audio"));
        Host.settle();

        // Read into a setting holding the other mode, so only the stored value gives the shown one.
        TimeFormatSetting mode = new TimeFormatSetting(SettingKeys.KEY_AAA_A3);
        mode.value = grid ? LayoutMode.LIST_VIEW : LayoutMode.GRID_VIEW;
        assertSame(grid ? LayoutMode.GRID_VIEW : LayoutMode.LIST_VIEW, stored(mode).getValue());
        assertSame(SortOrder.BY_DATE_MODIFIED, stored(new SortOrderSetting(SettingKeys.KEY_AAA_B1)).getValue());
        assertSame(ContentType.AUDIO, stored(new EnumPreference()).getValue());

        // The first activity is fully torn down before the second is built; the component is kept,
        // so the second activity reads the same stored settings.
        first.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        assertEquals("Audio", Host.texts(tab(again, "a1")).get(0));
        select(again, R.id.navigation_file);
        assertTrue(fileMenu(again).findItem(R.id.action_sort_by_date_modified).isChecked());
        // Grid columns show again only if the stored mode was grid.
        assertEquals(grid, fileMenu(again).findItem(R.id.action_grid_columns).isVisible());
    }
}
