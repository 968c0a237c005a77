package playback;

import android.support.v4.media.session.MediaSessionCompat;

import com.dravavel.fileall.player.audio.PlayerService;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import range.Checks;

/**
 * Lazy factory for the player service's helpers, with type 0 for the noisy receiver, 1 for the
 * notification factory, and anything else for the playback engine.
 */
public final class ServiceInitializer extends Lambda implements Function0 {
    public final PlayerService service;
    public final int type; // 0=MediaNoisyReceiver, 1=NotificationFactory, outro=ExoPlayer

    public ServiceInitializer(PlayerService playerService, int type) {
        super(0);
        this.type = type;
        this.service = playerService;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                MediaSessionCompat.Token token = this.service.mediaSession.getSessionToken();
                Checks.checkNotNullExpressionValue(token, "getSessionToken(...)");

                return new MediaNoisyReceiver(this.service, token);
            }
            case 1:
                return new NotificationFactory(this.service);
            default: {
                // The engine handles audio focus itself with these attributes.
                // Music content, no flags, media usage, capture allowed by all, no spatialization.
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(2).setFlags(0).setUsage(1)
                        .setAllowedCapturePolicy(1).setSpatializationBehavior(0).build();
                // The builder may be used only once; build() refuses reuse.
                ExoPlayer.Builder builder = new ExoPlayer.Builder(this.service);
                builder.setAudioAttributes(audioAttributes, true);
                return builder.build();
            }
        }
    }
}
