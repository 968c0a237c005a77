// Stand-in for Firebase Installations' Utils (obfuscated fh.f_2): b is the margin, in seconds, an
// auth token must still be valid for to be reused.
package fh;

public final class f_2 {
    public static final long b = 3600L;

    private f_2() {
    }
}
