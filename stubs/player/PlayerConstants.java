// Stand-in for ExoPlayer's C constants as app.models.ModelBuilder reads them.
package player;

import com.google.android.exoplayer2.C;

import java.util.UUID;

public final class PlayerConstants {
    private PlayerConstants() {
    }

    public static final UUID UUID_NONE = C.UUID_NIL;
}
