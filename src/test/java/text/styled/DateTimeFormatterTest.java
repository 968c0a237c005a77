/*
 * Checks that DateTimeFormatter writes a short numeric date followed by the time, with 12-hour or
 * 24-hour time as Settings.System.TIME_12_24 says.
 */
package text.styled;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** File rows show dates through DateTimeFormatter, which follows the system date and time formats. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateTimeFormatterTest {

    private static Date afternoon() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the seconds and milliseconds; the month is zero-based, so MARCH prints as
        // 3.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5, 14, 7);
        return calendar.getTime();
    }

    @Test
    public void formatsDateThenTimeInTheSystemFormats() {
        Application context = RuntimeEnvironment.getApplication();

        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertEquals("3/5/24 2:07 PM", new DateTimeFormatter(context).format(afternoon()));

        // A new formatter is built after the change, so this checks one made under the 24-hour
        // setting.
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        assertEquals("3/5/24 14:07", new DateTimeFormatter(context).format(afternoon()));
    }
}
