/*
 * Checks DelayedPoster's ticks with a 300 ms DelayedTask queued: post makes the callback run three
 * times in 650 ms of main-looper time, and after restart the count stays at three for a further
 * second.
 */
package util.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The progress poller of long file operations: ticks every delay once posted, until stopped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DelayedPosterTest {

    @Test
    public void ticksEveryDelayAfterPostAndStopsOnRestart() {
        AtomicInteger ticks = new AtomicInteger();
        DelayedPoster poster = new DelayedPoster(() -> {
            ticks.incrementAndGet();
            // The callback is a Kotlin function returning Unit, so the lambda must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        poster.handler.post(new DelayedTask(poster, 300L, 0));

        poster.post();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
        // With ticks 300 ms apart, three within 650 ms means ticks near 0, 300 and 600 ms, so the
        // first one comes without waiting a delay.
        assertEquals(3, ticks.get());

        poster.restart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(3, ticks.get());
    }
}
