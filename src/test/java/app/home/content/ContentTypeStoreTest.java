package app.home.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import com.bumptech.glide.manager.t_2;

import app.prefs.EnumPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stored HOME content type: a choice is read back; an id no ContentType has is refused, not replaced by a default. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentTypeStoreTest {

    @Test
    public void unknownStoredIdIsAnError() {
        t_2 store = new t_2(RuntimeEnvironment.getApplication(), null, true);
        EnumPreference preference = new EnumPreference();
        store.m(preference.key.name, 999);
        try {
            preference.load(store);
            fail("an unknown id loaded");
        } catch (IllegalStateException expected) {
            assertEquals("id is 999", expected.getMessage());
        }
    }

    @Test
    public void storedChoiceIsReadBack() {
        t_2 store = new t_2(RuntimeEnvironment.getApplication(), null, true);
        EnumPreference chosen = new EnumPreference();
        chosen.setValue(ContentType.AUDIO);
        chosen.save(store);
        EnumPreference read = new EnumPreference();
        read.load(store);
        assertSame(ContentType.AUDIO, read.value);
    }
}
