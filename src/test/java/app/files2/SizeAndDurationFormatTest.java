/*
 * Checks ImageLoader's two formatters against fixed inputs, with one assertion for each formatter.
 */
package app.files2;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sizes and lengths as the info screen's rows and the category lists show them (ImageLoader.formatSize
 * and formatDuration): the system's size units, and minutes:seconds with hours only from an hour on.
 */
@RunWith(RobolectricTestRunner.class)
public class SizeAndDurationFormatTest {

    @Test
    public void sizesStepUnitsPast900AndLengthsShowHoursFromAnHour() {
        // 900 stays in bytes, while 901 steps up to kB: 901 / 1000 = 0.901, shown with two
        // decimals as 0.90. In the same way, 15,000,000 becomes 15.00 MB.
        assertEquals(Arrays.asList("0 B", "900 B", "0.90 kB", "15.00 MB", "2.00 GB"), Arrays.asList(
                ImageLoader.formatSize(0), ImageLoader.formatSize(900), ImageLoader.formatSize(901),
                ImageLoader.formatSize(15_000_000), ImageLoader.formatSize(2_000_000_000L)));
        // Seconds are cut, not rounded: 3,599,999 ms is 3599 s, shown as 59:59. 3,725,000 ms is 1
        // h 2 min 5 s. Hours are not capped at two digits, so 100 h gives 100:00:00.
        assertEquals(Arrays.asList("00:00", "01:05", "59:59", "01:00:00", "01:02:05", "100:00:00"), Arrays.asList(
                ImageLoader.formatDuration(0), ImageLoader.formatDuration(65_000), ImageLoader.formatDuration(3_599_999),
                ImageLoader.formatDuration(3_600_000), ImageLoader.formatDuration(3_725_000),
                ImageLoader.formatDuration(100 * 3_600_000L)));
    }
}
