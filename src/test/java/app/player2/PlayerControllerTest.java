/*
 * Checks that a playback state set on the controller's media session reaches the controller's
 * playback-state live data. A hand-driven lifecycle owner stands in for an activity, and the main
 * looper is idled so posted session callbacks run before the asserts read the value.
 */
package app.player2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The video player's session publishes its playback state to the controller's live data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerControllerTest {
    /**
     * Lifecycle owner whose state the test moves by hand through its registry.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void sessionStateReachesTheStateLiveData() {
        Owner owner = new Owner();
        // Resumed before the controller is built, so anything the controller observes against this
        // owner is active at once.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        PlayerController controller = new PlayerController(RuntimeEnvironment.getApplication(), owner);
        PlaybackStateCompat playing = new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PLAYING, 1500L, 1f).build();

        controller.session.setPlaybackState(playing);
        // The session's update is posted to the main looper, and without idling it the live data
        // would still hold its old value.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        assertEquals(1500L, controller.getPlaybackState().getPosition());
        // Destroying the owner lets lifecycle-bound observers detach when the test ends.
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
    }
}
