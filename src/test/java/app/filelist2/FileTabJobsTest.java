package app.filelist2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.browser.FileDirFragment;
import app.grid.LayoutMode;
import app.hook.ExtendedCounterState;
import app.settings2.SettingsHolder;
import binding.FileListView;

import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import core.App;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The FILE tab's jobs from the app's start: storage list, folder pages and their toolbar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class FileTabJobsTest {

    private File root;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        root = Host.prepare();
        assertTrue(new File(root, "Alpha").mkdirs());
        assertTrue(new File(root, "Alpha/inner.txt").createNewFile());
        assertTrue(new File(root, "beta.txt").createNewFile());
        assertTrue(new File(root, "gamma.txt").createNewFile());
        SettingsHolder settings = App.get().getToolsModule();
        settings.setSettingValue((ExtendedCounterState) settings.viewModeSetting.getValue(), LayoutMode.LIST_VIEW);
        activity = Host.start();
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_file);
        Host.settle();
    }

    private FileListFragment tab() {
        return (FileListFragment) activity.getSupportFragmentManager().findFragmentByTag("a2");
    }

    private Fragment page() {
        FileListFragment tab = tab();
        int current = ((FileListView) tab.getBinding()).viewPager.getCurrentItem();
        return tab.getChildFragmentManager().findFragmentByTag("f" + tab.getPagerAdapter().getItemId(current));
    }

    private List<String> pageTexts() {
        return Host.texts(page().getView());
    }

    private void openInternalStorage() {
        assertTrue(Host.tap(page().getView(), "Internal storage"));
    }

    @Test
    public void storageListOpensTheFolderPageWithItsFiles() {
        List<String> storages = pageTexts();
        assertTrue(storages.toString(), storages.contains("Internal storage"));
        assertTrue(storages.toString(), storages.stream().anyMatch(t -> t.matches(".+/.+ used")));

        openInternalStorage();
        assertTrue(page() instanceof FileDirFragment);
        List<String> rows = pageTexts();
        assertTrue(rows.toString(), rows.containsAll(List.of("Alpha", "beta.txt", "gamma.txt")));
    }
}
