/*
 * Tests how HOME's chosen content type is stored and read back. A stored id that matches no
 * ContentType makes EnumPreference.load throw IllegalStateException instead of falling back. A
 * choice made in one app instance is found by the next one after Host.freshApp.
 */
package app.home.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.bumptech.glide.manager.t_2;

import app.hook.ExtendedCounterState;
import app.prefs.EnumPreference;
import app.settings2.SettingsHolder;
import com.dravavel.fileall.Host;
import core.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored HOME content type: a choice is read back; an id no ContentType has is refused, not replaced by a default. */
@RunWith(RobolectricTestRunner.class)
public class ContentTypeStoreTest {

    @Test
    public void unknownStoredIdIsAnError() {
        Host.freshApp();
        // The store gets the value 999 under the preference's key name; no ContentType has that
        // id.
        t_2 store = new t_2(RuntimeEnvironment.getApplication(), null, true);
        EnumPreference preference = new EnumPreference();
        store.m(preference.key.name, 999);
        try {
            preference.load(store);
            fail("an unknown id loaded");
        } catch (IllegalStateException expected) {
            // The message names the id that failed, here 999.
            assertEquals("id is 999", expected.getMessage());
        }
    }

    /** The chooser's choice (ContentSection: changeCurrentSelection) is stored, and a new app reads it back as HOME does. */
    @Test
    public void storedChoiceIsReadBackByANewApp() {
        Host.freshApp();
        // settle lets the choice finish being stored before the app is replaced.
        App.get().getToolsModule().changeCurrentSelection(ContentType.AUDIO);
        Host.settle();
        Host.freshApp();
        SettingsHolder settings = App.get().getToolsModule();
        ExtendedCounterState stored = (ExtendedCounterState) settings.contentTypePreference.getValue();
        // The stored value is checked only after showSettingDialog and a settle. At that point the
        // state's settings holds AUDIO, not the default.
        settings.showSettingDialog(stored);
        Host.settle();
        assertSame(ContentType.AUDIO, stored.settings.getValue());
    }
}
