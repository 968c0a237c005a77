// Stand-in for media-compat's MediaBrowserCompat statics under the shrunk name the copied browser
// connection (android.support.v4.media.l_2/m_2) reads: b is its DEBUG flag (logging off).
package android.support.v4.media;

public final class q_2 {
    /**
     * Fixed false; media-compat reads Log.isLoggable.
     */
    public static final boolean b = false;

    private q_2() {
    }
}
