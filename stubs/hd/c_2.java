// Stand-in for the Google Mobile Ads SDK's NativeAd (obfuscated hd.c_2).
package hd;

public abstract class c_2 {
    /** OnNativeAdLoadedListener. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(c_2 nativeAd);
    }

    public abstract void destroy();
}
