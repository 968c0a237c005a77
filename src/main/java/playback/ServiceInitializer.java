package playback;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.z_2;

import com.dravavel.fileall.player.audio.PlayerService;

import audio.AudioAttributesSpec;
import check.Preconditions;
import engine.PlaybackEngineBuilder;
import engine.PlaybackEngineImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import range.Checks;

/**
 * Lazy factory for the player service's helpers, with type 0 for the noisy receiver, 1 for the
 * notification factory, and anything else for the playback engine.
 */
public final class ServiceInitializer extends Lambda implements Function0 {
    public final PlayerService service;
    public final int type; // 0=MediaNoisyReceiver, 1=NotificationFactory, outro=PlaybackEngineImpl

    public ServiceInitializer(PlayerService playerService, int type) {
        super(0);
        this.type = type;
        this.service = playerService;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                MediaSessionCompat.Token token = ((z_2) this.service.mediaSession.impl).b();
                Checks.checkNotNullExpressionValue(token, "getSessionToken(...)");

                return new MediaNoisyReceiver(this.service, token);
            }
            case 1:
                return new NotificationFactory(this.service);
            default: {
                // The engine handles audio focus itself with these attributes.
                AudioAttributesSpec audioAttributes = new AudioAttributesSpec(2, 0, 1, 1, 0);
                PlaybackEngineBuilder builder = new PlaybackEngineBuilder(this.service);
                // The builder may be used only once; marking it built before construction stops
                // reuse.
                Preconditions.checkState(!builder.built);
                builder.audioAttributes = audioAttributes;
                builder.handleAudioFocus = true;
                Preconditions.checkState(!builder.built);
                builder.built = true;
                return new PlaybackEngineImpl(builder);
            }
        }
    }
}
