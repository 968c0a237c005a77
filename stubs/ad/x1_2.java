// Stand-in for the Google Mobile Ads SDK's ResponseInfo delegate (obfuscated ad.x1_2).
package ad;

public final class x1_2 {
    public final String responseId;

    public x1_2(String responseId) {
        this.responseId = responseId;
    }
}
