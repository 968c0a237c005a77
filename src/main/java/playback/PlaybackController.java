/*
 * Holds the media browser connection that MusicServiceBridge drives and exposes it as three live
 * values: a connected flag, the playback state and the metadata, seeded with false and the empty
 * constants. The (Context, ComponentName) constructor builds the MediaBrowserCompat with a
 * MediaBrowserConnectionCallback that fills connectedBrowser and connectedState. The other
 * constructor stores ad objects in the same untyped fields, which only E reads to assemble an
 * AdOverlayInfoParcel and launch an ad overlay; an instance built that way cannot serve as a
 * browser holder, since the browser methods' casts would fail.
 */
package playback;

import ad.TargetingOptions;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.di_2;
import com.google.android.gms.internal.ads.ep0;
import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.gu;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.mf0;
import com.google.android.gms.internal.ads.np0;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.rv;
import com.google.android.gms.internal.ads.s50;
import com.google.android.gms.internal.ads.tr;
import com.google.android.gms.internal.ads.u50;
import com.google.android.gms.internal.ads.xp0;

import admanager.AdServices;
import admanager.OverlayOptions;
import adoverlay.OverlayLauncher;
import inject.InstanceProvider;
import media.player.MediaConstants;
import range.Checks;

public final class PlaybackController implements u50 {

    public final Object tag;


    public final Object callback;

    /**
     * In browser mode, true while a connect started by playTrack awaits its callback; after the ad
     * constructor it holds useAudioState and decides whether E reads the audio state.
     */
    public boolean needsReconnect;
    /**
     * Untyped so both constructors can share the fields; each reader casts to the type its
     * constructor stored.
     */
    public final Object connectedState;
    public final Object playbackState;
    public final Object metadataState;
    public final Object mediaBrowser;
    /**
     * The connected MediaControllerCompat in browser mode, or null while disconnected.
     */
    public Object connectedBrowser;

    public PlaybackController(nr adHandler, tr webViewProvider, ep0 adConfig, gu webView, np0 requestInfo, boolean useAudioState, di_2 audioState, mf0 overlayExtra) {
        this.tag = adHandler;
        this.connectedState = webViewProvider;
        this.playbackState = adConfig;
        this.metadataState = webView;
        this.callback = requestInfo;
        this.needsReconnect = useAudioState;
        this.mediaBrowser = audioState;
        this.connectedBrowser = overlayExtra;
    }

    @Override // com.google.android.gms.internal.ads.u50
    public final void E(boolean overlayFlag, Context context, g10 overlayCallback) {
        mf0 extra;
        rv adComponent = (rv) xp0.J1((InstanceProvider) this.connectedState);
        au webView = (au) this.metadataState;
        webView.q0(true);
        // With the flag off, audio counts as enabled, not muted, with volume 0.
        boolean audioEnabled = this.needsReconnect ? ((di_2) this.mediaBrowser).c(true) : true;
        boolean audioMuted;
        if (this.needsReconnect) {
            di_2 audioState = (di_2) this.mediaBrowser;
            synchronized (audioState) {
                audioMuted = audioState.b;
            }
        } else {
            audioMuted = false;
        }
        float volume = this.needsReconnect ? ((di_2) this.mediaBrowser).a() : 0.0f;
        ep0 adConfig = (ep0) this.playbackState;
        boolean configFlag = adConfig.O;

        OverlayOptions overlayOptions = new OverlayOptions(audioEnabled, true, audioMuted, volume, overlayFlag, configFlag, false);
        if (overlayCallback != null) {
            overlayCallback.o();
        }
        OverlayLauncher launcher = AdServices.instance.overlayLauncher;
        s50 overlayTarget = (s50) adComponent.m0.b();
        int orientation = adConfig.Q;
        // -1 lets the targeting orientation decide: targeting 1 gives 7 and 2 gives 6; anything
        // else, or no targeting, is logged and keeps -1.
        if (orientation == -1) {
            TargetingOptions targeting = ((np0) this.callback).j;
            if (targeting != null) {
                int targetOrientation = targeting.orientation;
                if (targetOrientation == 1) {
                    orientation = 7;
                } else if (targetOrientation == 2) {
                    orientation = 6;
                } else {
                    lr.b("Error setting app open orientation; no targeting orientation available.");
                    orientation = adConfig.Q;
                }
            } else {
                lr.b("Error setting app open orientation; no targeting orientation available.");
                orientation = adConfig.Q;
            }
        }
        nr handler = (nr) this.tag;
        String configText = adConfig.B;
        hp0 hp0 = adConfig.s;
        String secondaryText = hp0.b;
        String primaryText = hp0.a;
        np0 requestInfo = (np0) this.callback;
        String requestText = requestInfo.f;
        if (adConfig.i0) {
            extra = (mf0) this.connectedBrowser;
        } else {
            extra = null;
        }
        AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(overlayTarget, webView, orientation, handler, configText, overlayOptions, secondaryText, primaryText, requestText, overlayCallback, extra);
        OverlayLauncher.launch(context, adOverlayInfoParcel, true);
    }

    /**
     * Callers check isConnected first; with no controller stored this throws IllegalStateException
     * instead of returning null.
     */
    public final MediaControllerCompat.TransportControls getTransportControls2() {
        MediaControllerCompat viewModelProvider = (MediaControllerCompat) this.connectedBrowser;
        if (viewModelProvider != null) {
            MediaControllerCompat.TransportControls transportControls = viewModelProvider.getTransportControls();
            Checks.checkNotNullExpressionValue(transportControls, "getTransportControls(...)");
            return transportControls;
        }
        throw new IllegalStateException(" mediaBrowser is not connect.");
    }

    public final boolean isConnected() {
        // Asks the browser directly rather than connectedState, so the answer is current before a
        // posted value arrives.
        return ((MediaBrowserCompat) this.mediaBrowser).isConnected();
    }

    /**
     * setValue must run on the main thread, so this constructor must too; the metadata seed uses
     * postValue and only lands once the main looper runs.
     */
    public PlaybackController(Context context, ComponentName componentName) {
        Checks.checkNotNullParameter(context, "context");
        this.tag = "FileAll";
        MutableLiveData connected = new MutableLiveData();
        connected.setValue(Boolean.FALSE);
        this.connectedState = connected;
        MutableLiveData playback = new MutableLiveData();
        playback.setValue(MediaConstants.EMPTY_PLAYBACK_STATE);
        this.playbackState = playback;
        MutableLiveData metadata = new MutableLiveData();
        metadata.postValue(MediaConstants.EMPTY_METADATA);
        this.metadataState = metadata;
        this.callback = new MediaBrowserConnectionCallback(this, context);
        // Created but not connected; playTrack calls connect when a track is first requested.
        this.mediaBrowser = new MediaBrowserCompat(context, componentName, (MediaBrowserCompat.ConnectionCallback) this.callback, null);
    }

    /** The service's playback state as the viewer observes it. */
    public final androidx.lifecycle.LiveData getPlaybackState() {
        return (androidx.lifecycle.LiveData) playbackState;
    }

    /** The service's metadata as the viewer observes it. */
    public final androidx.lifecycle.LiveData getPlaybackEvents() {
        return (androidx.lifecycle.LiveData) metadataState;
    }
}
