// Stand-in for the Google Mobile Ads SDK's request targeting: the orientation the app-open overlay uses.
package ad;

public class TargetingOptions {
    /** 1 portrait, 2 landscape, anything else unknown. */
    public int orientation;
}
