// Stand-in for the Google Mobile Ads SDK's LoadAdError (obfuscated tc.j_2).
package tc;

public final class j_2 {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String DOMAIN = "com.google.android.gms.ads";

    public final int a;
    public final String b;
    public final String c;

    public j_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    public static j_2 noFill() {
        return new j_2(ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
    }

    /**
     * Plain text in this stub; the SDK's LoadAdError.toString gives JSON.
     */
    @Override
    public String toString() {
        return "LoadAdError(code=" + a + ", message=" + b + ", domain=" + c + ')';
    }
}
