/*
 * Checks that TimeSpan's toDisplayString renders minutes as the done amount and seconds as the
 * total, each formatted as a file size and joined by a slash.
 */
package app.timing;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Copy and scan rows show their progress as done size / total size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeSpanTest {

    @Test
    public void showsDoneThenTotalAsFileSizes() {
        TimeSpan progress = new TimeSpan();
        progress.minutes = 1_500L;
        progress.seconds = 2_500_000L;

        // The expected text uses base-1000 units with two decimals: 1500 / 1000 = 1.50 kB and
        // 2500000 / 1000000 = 2.50 MB.
        assertEquals("1.50 kB/2.50 MB", progress.toDisplayString(RuntimeEnvironment.getApplication()));
    }
}
