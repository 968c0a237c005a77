/*
 * Opens a file's info screen from HOME while chosen ad units are set to have no fill, then checks
 * which ad texts the window shows. The no-fill set is static and shared across tests, so it is
 * reset before each open and again after each test. The placement's cached load is dropped first,
 * so every open starts a fresh load and tries both units.
 */
package app.info;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdLoaderBuilder;
import ads.AdPlacements;
import ads.AdUnitIds;
import app.files.LocalDirectory;
import app.home.HomeFragment;
import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.ui.info.InfoActivity;
import com.google.android.gms.ads.MobileAds;
import core.App;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad slot of an info screen tries the placement's two units (a banner and a native ad, in
 * random order): a unit with no fill gives way to the other; with neither the slot is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoAdSlotTest {

    /**
     * Texts the test ad views show for the primary unit, a banner, and for the secondary unit, a
     * native ad, as the assertions pair them.
     */
    private static final String BANNER = "Ad 288x0_inline_470 " + AdUnitIds.rewardedPrimaryId.unitId;
    private static final String NATIVE = "Placeholder for " + AdUnitIds.rewardedSecondaryId.unitId;

    private AdLoaderBuilder ads;

    @After
    public void fillAgain() {
        MobileAds.noFillUnitIds.clear();
    }

    /** The texts of a file's info screen opened from HOME while the given units have no fill. */
    private List<String> infoWithNoFill(String... units) throws Exception {
        MobileAds.noFillUnitIds.clear();
        MobileAds.noFillUnitIds.addAll(java.util.Arrays.asList(units));
        MainActivity main = Host.start();
        // The loader is read back from the app, so the test can clear and later inspect its
        // loadedAds map.
        ads = (AdLoaderBuilder) App.get().storageModule.getValue();
        // A fresh load for the placement, as on a first info screen.
        ads.loadedAds.remove(AdPlacements.secondaryPlacement);
        File file = new File(Host.prepare(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("a1");
        home.getPresenter().getPresenterEvents().openInfo(new LocalDirectory(file.getParentFile(), true).getChild("notes.txt"));
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Host.settle();
        return Host.texts(info.getWindow().getDecorView());
    }

    @Test
    public void aUnitWithNoFillGivesWayToTheOther() throws Exception {
        // With the primary unit empty, whichever unit is tried first, the slot ends with the
        // native ad only; the second call checks the reverse.
        List<String> texts = infoWithNoFill(AdUnitIds.rewardedPrimaryId.unitId);
        assertTrue(texts.contains(NATIVE));
        assertFalse(texts.contains(BANNER));

        texts = infoWithNoFill(AdUnitIds.rewardedSecondaryId.unitId);
        assertTrue(texts.contains(BANNER));
        assertFalse(texts.contains(NATIVE));
    }

    @Test
    public void withNoUnitLeftTheSlotIsRemoved() throws Exception {
        List<String> texts = infoWithNoFill(AdUnitIds.rewardedPrimaryId.unitId, AdUnitIds.rewardedSecondaryId.unitId);
        assertFalse(texts.contains(NATIVE));
        assertFalse(texts.contains(BANNER));
        // With both units empty nothing is shown, and the placement has no loaded entry left.
        assertFalse(ads.loadedAds.containsKey(AdPlacements.secondaryPlacement));
    }
}
