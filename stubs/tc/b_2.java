// Stand-in for the Google Mobile Ads SDK's AdListener (obfuscated tc.b_2). As in the SDK, each
// callback does nothing unless a subclass overrides it.
package tc;

public abstract class b_2 {
    /** onAdClicked */
    public void a() {
    }

    /** onAdFailedToLoad */
    public void b(j_2 error) {
    }

    /** onAdClosed */
    public void c() {
    }

    /** onAdLoaded */
    public void e() {
    }

    /** onAdOpened */
    public void f() {
    }

    /** onAdImpression */
    public void y() {
    }
}
