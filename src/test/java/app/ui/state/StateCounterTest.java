/*
 * Checks StateCounter's reset: a count of 2 and a READY value set on liveCount are cleared back to
 * a zero count, an inactive counter and IDLE.
 */
package app.ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import loading.LoadState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StateCounterTest {

    @Test
    public void refreshClearsCountAndLoadStateIsReadFromLiveData() {
        StateCounter counter = new StateCounter();
        counter.setCount(2);
        // A count of 2 is already over the limit.
        assertTrue(counter.isOverLimit());
        counter.liveCount.setValue(LoadState.READY);
        // createHandle returns the value that liveCount holds.
        assertEquals(LoadState.READY, counter.createHandle());

        counter.reset();

        assertEquals(0, counter.getCount());
        assertFalse(counter.isActive());
        assertEquals(LoadState.IDLE, counter.getLoadState());
    }
}
