/*
 * Builds a primary storage with a DCIM photo and a removable card volume registered on the storage
 * manager with StatFs figures. It then starts the app with all-files access and reads the roots
 * from the storage loader. It checks root order, labels and sizes, and that findStorage and a
 * file's location resolve to the root holding the file, or to nothing outside any root. It also
 * checks that a SafStorage granted tree is not hidden and that the FILE tab lists both storages.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStatsManager;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import androidx.documentfile.provider.DocumentFile;

import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.factory.StorageLoader;
import app.files.FileNode;
import app.files.LocalDirectory;
import core.App;

/**
 * The started app's storage roots (StorageLoader.refresh, StorageTaskRunner's volume scan): the
 * primary volume first with its usage from StorageStatsManager, then each other volume with its
 * total from StatFs; a file's location names the root holding it.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageRootsTest {

    @Test
    public void theStartedAppListsThePrimaryVolumeThenTheCardWithTheirUsage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.freshApp();
        // Host.prepare returns the directory used as internal storage.
        File internal = Host.prepare();
        new File(internal, "DCIM").mkdir();
        File photo = new File(internal, "DCIM/a.jpg");
        photo.createNewFile();
        // The card's directory sits in the cache dir, and its name matches the volume id given to
        // the builder.
        File card = new File(app.getCacheDir(), "1234-5678");
        new File(card, "Music").mkdirs();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("1234-5678", card, "SD card", UserHandle.getUserHandleForUid(0),
                        Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
        // The card has 1000 blocks total, 600 free and 600 available.
        ShadowStatFs.registerStats(card, 1000, 600, 600);
        // Granted before setup, so the first volume scan can read the storages.
        Host.grantAllFilesAccess();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();

        StorageLoader loader = App.get().getAnalyticsModule();
        // refresh rescans and returns the root that holds the storages as children, primary first.
        List<StorageRootInfo> roots = loader.refresh().rootStorage.childList;
        assertEquals(2, roots.size());
        StorageRootInfo primary = roots.get(0);
        StorageRootInfo sd = roots.get(1);
        assertTrue(primary instanceof InternalStorage);
        assertEquals(internal, primary.getFile());
        assertEquals("Internal storage", primary.getLabel(app));
        StorageStatsManager stats = app.getSystemService(StorageStatsManager.class);
        // The primary's totals come from StorageStatsManager for the default volume, so they are
        // compared with that manager's own figures.
        assertEquals(stats.getTotalBytes(StorageManager.UUID_DEFAULT), primary.getResolver().total);
        assertEquals(stats.getFreeBytes(StorageManager.UUID_DEFAULT), primary.getResolver().free);
        assertEquals(card, sd.getFile());
        assertEquals("SD card", sd.getLabel(app));
        // 1000 blocks times the StatFs block size of 4096 bytes.
        assertEquals(1000L * 4096, sd.getResolver().total);
        // free is the directory's usable space, not StatFs's count
        assertTrue(sd.getResolver().free > 600L * 4096);

        // getChild gives the node for a file inside the directory, one in each root.
        FileNode inInternal = new LocalDirectory(new File(internal, "DCIM"), true).getChild("a.jpg");
        FileNode onCard = new LocalDirectory(card, true).getChild("Music");
        // The same root objects from the refresh come back, hence assertSame.
        assertSame(primary, loader.findStorage(inInternal, true));
        assertSame(sd, loader.findStorage(onCard, true));
        assertEquals("Internal storage", inInternal.getLocation().volume.label);
        assertEquals(photo.getPath(), inInternal.getLocation().getPath());
        // The app's files dir lies under neither root.
        FileNode elsewhere = new LocalDirectory(app.getFilesDir(), true);
        assertNull(loader.findStorage(elsewhere, true));
        assertNull(elsewhere.getLocation().volume.label);
        // Up to API 29 the primary volume is its granted tree (SafStorage; this host runs API 35):
        // the granted root is not hidden, so its files pass the show-hidden filter.
        SafStorage api29Primary = new SafStorage(internal,
                app.getSystemService(StorageManager.class).getPrimaryStorageVolume());
        // Set by hand, since no tree grant exists here.
        api29Primary.treeDocument = DocumentFile.fromFile(internal);
        assertFalse(api29Primary.isHidden());

        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_file);
        Host.settle();
        List<String> shown = Host.texts(activity.getWindow().getDecorView());
        // The failure message lists everything shown on screen.
        assertTrue(shown.toString(), shown.contains("Internal storage") && shown.contains("SD card"));
    }
}
