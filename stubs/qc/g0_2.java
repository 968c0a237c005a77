// Stand-in for ExoPlayer's Util (obfuscated qc.g0_2): only its SDK_INT field is read.
package qc;

public final class g0_2 {
    /** The platform API level, as ExoPlayer's Util.SDK_INT. */
    public static final int a = android.os.Build.VERSION.SDK_INT;

    private g0_2() {
    }
}
