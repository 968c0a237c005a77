// Stand-in for androidx.core's FontResourcesParserCompat.FontFamilyFilesResourceEntry as the copied
// TypefaceCompatApi29Impl (app.fonts.FontFallbackProvider) names it: its font file entries.
package fontres;

import androidx.core.content.res.FontResourcesParserCompat;

public final class FontFamilyEntry {
    public final FontFileEntry[] entries;

    public FontFamilyEntry(FontResourcesParserCompat.FontFamilyFilesResourceEntry family) {
        FontResourcesParserCompat.FontFileResourceEntry[] files = family.getEntries();
        this.entries = new FontFileEntry[files.length];
        for (int i = 0; i < files.length; i++) {
            entries[i] = new FontFileEntry(files[i]);
        }
    }
}
