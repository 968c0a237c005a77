/*
 * Turns MediaBrowserCompat connection events into PlaybackController state. On connect it builds a
 * MediaControllerCompat from the session token, attaches a type-0 MediaControllerCallback and
 * posts true; the other two events post false and drop the controller.
 */
package playback;

import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import androidx.lifecycle.MutableLiveData;

import range.Checks;

/**
 * Browser connection callback: onConnected runs on connect, suspension and failure both reset to the disconnected
 * state.
 */
public final class MediaBrowserConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
    public final PlaybackController owner;
    public final Context context;

    public MediaBrowserConnectionCallback(PlaybackController controller, Context context) {
        Checks.checkNotNullParameter(context, "context");
        this.owner = controller;
        this.context = context;
    }

    @Override
    public final void onConnected() {
        PlaybackController owner2 = this.owner;
        // The session token is only available once the browser is connected, so the controller can
        // only be built here.
        MediaControllerCompat mediaController2 = new MediaControllerCompat(this.context, ((MediaBrowserCompat) owner2.mediaBrowser).getSessionToken());
        mediaController2.registerCallback(new MediaControllerCallback(0, owner2));
        // Stored before true is posted, so observers reacting to the flag find
        // getTransportControls2 usable.
        owner2.connectedBrowser = mediaController2;
        ((MutableLiveData) this.owner.connectedState).postValue(Boolean.TRUE);
        // Ends the connect-in-progress state that playTrack set before calling connect.
        this.owner.needsReconnect = false;
    }

    public final void resetState() {
        ((MutableLiveData) this.owner.connectedState).postValue(Boolean.FALSE);
        // With no controller stored, getTransportControls2 throws IllegalStateException until the
        // next onConnected.
        this.owner.connectedBrowser = null;
        this.owner.needsReconnect = false;
    }

    @Override
    public final void onConnectionSuspended() {
        resetState();
    }

    @Override
    public final void onConnectionFailed() {
        resetState();
    }
}
