/*
 * Inflates the audio viewer page into a plain activity so the wave gets a real layout pass, then
 * reads the layout height set on each of its five bars. The bars are symmetric: the first matches
 * the fifth and the second matches the fourth.
 */
package com.dravavel.fileall.suite.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.dravavel.fileall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The audio page's wave: bar sizes follow the view's height, the inner and centre bars start reversed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioWaveViewTest {
    @Test
    public void barsTakeTheirSizesFromTheHeightAndReversedBarsStartAtTheirPeak() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(activity).inflate(R.layout.viewer_audio_frag, null);
        activity.setContentView(page);
        AudioWaveView wave = page.findViewById(R.id.audioWaveView);

        // Idling runs the layout pass and anything the wave posts to size its bars.
        shadowOf(Looper.getMainLooper()).idle();

        // 48 px high: outer bars rest at 0.3 of it, the reversed inner bars at 0.6, the centre at all.
        assertEquals(48, wave.getHeight());
        // 0.3 × 48 = 14.4 becomes 14, and 0.6 × 48 = 28.8 becomes 28, so the heights are
        // truncated, not rounded.
        assertEquals(14, wave.findViewById(R.id.item1View).getLayoutParams().height);
        assertEquals(28, wave.findViewById(R.id.item2View).getLayoutParams().height);
        // The centre bar takes the full 48.
        assertEquals(48, wave.findViewById(R.id.item3View).getLayoutParams().height);
        assertEquals(28, wave.findViewById(R.id.item4View).getLayoutParams().height);
        assertEquals(14, wave.findViewById(R.id.item5View).getLayoutParams().height);
    }
}
