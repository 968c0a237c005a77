// Stand-in for androidx.core's FontResourcesParserCompat.FontFileResourceEntry as the copied
// TypefaceCompatApi29Impl (app.fonts.FontFallbackProvider) names it: the real entry's fields.
package fontres;

import androidx.core.content.res.FontResourcesParserCompat;

public final class FontFileEntry {
    public final int resourceId;
    public final int weight;
    public final boolean italic;
    public final int ttcIndex;
    public final String variationSettings;

    public FontFileEntry(FontResourcesParserCompat.FontFileResourceEntry entry) {
        this.resourceId = entry.getResourceId();
        this.weight = entry.getWeight();
        this.italic = entry.isItalic();
        this.ttcIndex = entry.getTtcIndex();
        this.variationSettings = entry.getVariationSettings();
    }
}
