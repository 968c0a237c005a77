/*
 * A no-argument Kotlin function whose result is chosen by index, used as a lazy initialiser. Only
 * index 10 is handled: it builds an ExoPlayer from the owner's context, with movie audio
 * attributes. Any other index throws when the function is invoked, not when it is constructed.
 */
package v0;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;

import app.player2.PlayerController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory selected by index; 10 builds the video player's engine for a PlayerController.
 */
public final class IndexedLambda extends Lambda implements Function0 {
    public final int index;
    public final Object owner;

    public IndexedLambda(final int index, final Object owner) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 10: {
                // Movie content for media usage; the engine handles audio focus with these
                // attributes, so music pauses while a video plays.
                final AudioAttributes attributes = new AudioAttributes.Builder()
                        .setContentType(com.google.android.exoplayer2.C.AUDIO_CONTENT_TYPE_MOVIE)
                        .setUsage(com.google.android.exoplayer2.C.USAGE_MEDIA).build();
                // For index 10, owner must be a PlayerController, or this cast throws
                // ClassCastException.
                return new ExoPlayer.Builder(((PlayerController) owner).context)
                        .setAudioAttributes(attributes, true).build();
            }
            default:
                throw new IllegalArgumentException("No lazy value for index " + index);
        }
    }
}
