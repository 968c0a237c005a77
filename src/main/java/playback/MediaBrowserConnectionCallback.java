package playback;

import android.content.Context;
import android.support.v4.media.q_2;

import androidx.lifecycle.MutableLiveData;

import range.Checks;
import support.ViewModelProvider;

/**
 * Browser connection callback: a() runs on connect, b() and c() both reset to the disconnected
 * state.
 */
public final class MediaBrowserConnectionCallback extends android.support.v4.media.d_2 {
    public final PlaybackController owner;
    public final Context context;

    public MediaBrowserConnectionCallback(PlaybackController controller, Context context) {
        Checks.checkNotNullParameter(context, "context");
        this.owner = controller;
        this.context = context;
    }

    @Override
    public final void a() {
        PlaybackController owner2 = this.owner;
        // The controller is built from the browser's session token, so it only exists after a
        // successful connect.
        ViewModelProvider mediaController2 = new ViewModelProvider(this.context, ((q_2) owner2.mediaBrowser).a.b());
        mediaController2.registerCallback(new MediaControllerCallback(0, owner2));
        owner2.connectedBrowser = mediaController2;
        ((MutableLiveData) this.owner.connectedState).postValue(Boolean.TRUE);
        // Clears the in-progress flag set by playTrack so a later call may reconnect.
        this.owner.needsReconnect = false;
    }

    /**
     * Clearing connectedBrowser makes getTransportControls2 throw until the next connect.
     */
    public final void resetState() {
        ((MutableLiveData) this.owner.connectedState).postValue(Boolean.FALSE);
        this.owner.connectedBrowser = null;
        this.owner.needsReconnect = false;
    }

    @Override
    public final void b() {
        resetState();
    }

    @Override
    public final void c() {
        resetState();
    }
}
