// Stand-in for ExoPlayer's obfuscated Util.SDK_INT as the player controls' copied click code names it.
package platform;

import com.google.android.exoplayer2.util.Util;

public final class PlatformInfo {
    public static final int SDK_LEVEL = Util.SDK_INT;

    private PlatformInfo() {
    }
}
