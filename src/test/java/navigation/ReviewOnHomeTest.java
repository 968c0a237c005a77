/*
 * Runs the whole app through Host with the review-prompt counter set in settings. It then counts
 * the PlayCore log lines that mention requestInAppReview over three HOME visits: the start, then
 * two returns from FILE.
 */
package navigation;

import static org.junit.Assert.assertEquals;

import app.core.init.AppComponents;
import app.hook.ExtendedCounterState;
import app.settings2.SettingsHolder;
import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import core.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The in-app review is asked for on the first two HOME visits while no prompt was counted. */
@RunWith(RobolectricTestRunner.class)
public class ReviewOnHomeTest {

    private static void setPromptsShown(int count) {
        // The counter's setting key is the ExtendedCounterState held in AppComponents.secondLazy,
        // which the media module provides; the tools module is the SettingsHolder that stores the
        // value.
        AppComponents components = (AppComponents) App.get().mediaModule.getValue();
        ((SettingsHolder) App.get().getToolsModule()).setSettingValue((ExtendedCounterState) components.secondLazy.getValue(), count);
        // Settling runs pending work, so the new count is in place before reviewsAsked starts the
        // app.
        Host.settle();
    }

    /** Starts the app (the first HOME visit), goes to FILE and back twice; the reviews asked for. */
    private static long reviewsAsked() {
        // Cleared first so only requests from this run are counted.
        ShadowLog.clear();
        MainActivity main = Host.start();
        BottomNavigationView bar = main.findViewById(R.id.navigationView);
        for (int i = 0; i < 2; i++) {
            bar.setSelectedItemId(R.id.navigation_file);
            Host.settle();
            bar.setSelectedItemId(R.id.navigation_home);
            Host.settle();
        }
        // With a count of 0, three HOME visits give two requests, so the third visit asks for
        // none; with a count of 1, none of the visits ask.
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(log -> log.msg.contains("requestInAppReview")).count();
    }

    @Test
    public void theFirstTwoHomeVisitsAskForAReview() {
        setPromptsShown(0);
        assertEquals(2, reviewsAsked());
    }

    @Test
    public void noReviewOnceAPromptWasCounted() {
        setPromptsShown(1);
        assertEquals(0, reviewsAsked());
    }
}
