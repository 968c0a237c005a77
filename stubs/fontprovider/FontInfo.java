// Stand-in for androidx.core's FontsContractCompat.FontInfo as the copied TypefaceCompatApi29Impl
// (app.fonts.FontFallbackProvider) names it: the real font info's fields.
package fontprovider;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

public final class FontInfo {
    public final Uri uri;
    public final int weight;
    public final boolean italic;
    public final int ttcIndex;

    public FontInfo(FontsContractCompat.FontInfo info) {
        this.uri = info.getUri();
        this.weight = info.getWeight();
        this.italic = info.isItalic();
        this.ttcIndex = info.getTtcIndex();
    }
}
