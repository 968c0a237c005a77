/*
 * Pauses the media session when Android broadcasts that audio is becoming noisy, as when
 * headphones are unplugged. It holds its own MediaControllerCompat on the session token and a
 * filter for that single action; registering and unregistering is done by the caller, which
 * records it in the registered flag.
 */
package playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.dravavel.fileall.player.audio.PlayerService;

import range.Checks;

public final class MediaNoisyReceiver extends BroadcastReceiver {
    public final MediaControllerCompat controller;
    public final Context context;
    public final IntentFilter intentFilter;
    /**
     * Starts false; MediaControllerCallback flips it around each register and unregister call,
     * since unregistering a receiver that is not registered throws.
     */
    public boolean registered;

    public MediaNoisyReceiver(PlayerService context, MediaSessionCompat.Token token) {
        Checks.checkNotNullParameter(context, "context");
        this.context = context;
        this.intentFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
        this.controller = new MediaControllerCompat(context, token);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(intent, "intent");
        if (Checks.areEqual(intent.getAction(), "android.media.AUDIO_BECOMING_NOISY")) {
            this.controller.getTransportControls().pause();
        }
    }
}
