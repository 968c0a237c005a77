/*
 * Round-trips display settings through the prefs wrapper. Each value is set and saved, then read
 * into a new setting made from the same key, so the asserted value can only come from the store.
 * The tests cover layout mode, grid columns and sort order, folder sorts under two keys, and the
 * selected folder including the all-storage choice.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bumptech.glide.manager.t_2;

import app.files.DirectoryNode;
import app.files.LocalDirectory;
import app.grid.GridColumns;
import app.grid.LayoutMode;
import app.settings2.SettingKeys;
import app.sort.SortOrder;
import app.sort.SortType;
import app.storage.virtual.AllStorageFolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each display setting, saved through the prefs wrapper, reloads into a fresh setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplaySettingsTest {

    /**
     * One wrapper is shared by every round trip in a test.
     */
    private final t_2 store = new t_2(RuntimeEnvironment.getApplication(), null, true);

    private Object roundTrip(Preference2 saved, Object value) {
        saved.setValue(value);
        saved.save(store);
        // A new setting is made from the key rather than reusing the saved object, so a value left
        // in memory cannot pass the check.
        Preference2 loaded = (Preference2) saved.key.newSetting();
        loaded.load(store);
        return loaded.getValue();
    }

    @Test
    public void viewModeGridColumnsAndFileSortReloadAsSaved() {
        assertSame(LayoutMode.GRID_VIEW, roundTrip(new TimeFormatSetting(SettingKeys.KEY_AA_A1), LayoutMode.GRID_VIEW));
        assertSame(GridColumns.FOUR, roundTrip(new ThemeSetting(SettingKeys.KEY_AAA_D1), GridColumns.FOUR));
        assertSame(SortOrder.BY_PATH, roundTrip(new SortOrderSetting(SettingKeys.KEY_AAA_B1), SortOrder.BY_PATH));
    }

    @Test
    public void folderSortByDateReloadsAsDateNotSize() {
        // Two keys are saved with different sort types, and each must read back its own value, so
        // date modified and file size stay apart.
        assertSame(SortType.BY_DATE_MODIFIED, roundTrip(new ViewModeSetting(SettingKeys.KEY_AA_B1), SortType.BY_DATE_MODIFIED));
        assertSame(SortType.BY_FILE_SIZE, roundTrip(new ViewModeSetting(SettingKeys.KEY_AA_B2), SortType.BY_FILE_SIZE));
    }

    @Test
    public void selectedFolderReloadsAsSavedAndTheAllStorageFolderAsNone() {
        File music = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Music");
        // The folder must exist on disk for the loaded directory node to point at it.
        music.mkdirs();
        FolderSetting saved = new FolderSetting(SettingKeys.KEY_A_B);
        // The reloaded node is a new object, so the check compares its file with the saved
        // directory, not identity.
        DirectoryNode loaded = (DirectoryNode) roundTrip(saved, new LocalDirectory(music, false));
        assertEquals(music, loaded.getFile());
        // Choosing all storages again clears the stored folder.
        assertSame(AllStorageFolder.INSTANCE, roundTrip(saved, AllStorageFolder.INSTANCE));
    }
}
