/*
 * Saves a flag and a number through one prefs wrapper and reads them through another, standing for
 * an app restart. It also checks that a key never written reads as its setting's default.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bumptech.glide.manager.t_2;

import keys.PreferenceKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A setting saved through the prefs wrapper reads back into a fresh setting after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoreTest {

    /**
     * A new wrapper is made on every call, so reads never see state held in the wrapper that
     * saved.
     */
    private t_2 store() {
        return new t_2(RuntimeEnvironment.getApplication(), null, false);
    }

    @Test
    public void flagIsStoredAndReadBack() {
        BooleanPreference saved = new BooleanPreference(new PreferenceKey("AA_C1"));
        saved.setValue(true);
        saved.save(store());

        BooleanPreference loaded = new BooleanPreference(new PreferenceKey("AA_C1"));
        loaded.load(store());

        assertEquals(true, loaded.getValue());
    }

    @Test
    public void numberIsStoredAndAnUnsetKeyKeepsItsDefault() {
        IntPreference saved = new IntPreference(new PreferenceKey("count"), 0);
        saved.setValue(7);
        saved.save(store());

        IntPreference loaded = new IntPreference(new PreferenceKey("count"), 0);
        loaded.load(store());
        // "other" is never saved here, so loading leaves the constructor default of 3.
        IntPreference unset = new IntPreference(new PreferenceKey("other"), 3);
        unset.load(store());

        // The loaded setting's default of 0 differs from the stored 7, so a load that found
        // nothing would fail this assert.
        assertEquals(7, loaded.getValue());
        assertEquals(3, unset.getValue());
    }
}
