/*
 * Builds Typefaces through the android.graphics.fonts API from three sources: resource font
 * entries (i), content-provider font URIs (k) or a single resource (m). i and k load each font one
 * by one and skip any that fail with IOException. The fonts that load form one FontFamily, and
 * findBestFont picks the member nearest the requested style to set the typeface's default style.
 * Any other failure yields null instead of a Typeface, and the stream-based and font-selection
 * entry points (l, q) always throw.
 */
package app.fonts;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.support.v4.media.session.l0_2;

import fontprovider.FontInfo;
import fontres.FontFamilyEntry;
import fontres.FontFileEntry;

import java.io.IOException;
import java.io.InputStream;

public final class FontFallbackProvider extends l0_2 {
    public FontFallbackProvider() {
        super(5);
    }

    /**
     * style uses the Typeface.BOLD and Typeface.ITALIC bits, which map to weight 700 or 400 and to
     * italic or upright slant. The scan keeps the first font with the lowest distance, so on a tie
     * the earlier font wins. The family is never empty, because each caller builds it from at
     * least one font.
     */
    public static Font findBestFont(FontFamily fontFamily, int style) {
        final FontStyle reqStyle = new FontStyle(
                (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT
        );
        Font bestFont = fontFamily.getFont(0);
        int bestScore = computeStyleDistance(reqStyle, bestFont.getStyle());
        for (int i = 1; i < fontFamily.getSize(); ++i) {
            final Font candidate = fontFamily.getFont(i);
            final int score = computeStyleDistance(reqStyle, candidate.getStyle());
            if (score < bestScore) {
                bestScore = score;
                bestFont = candidate;
            }
        }
        return bestFont;
    }

    /**
     * A slant mismatch costs 2 and each full 100 of weight gap costs 1, with integer division. A
     * request for 700 upright scores 2 against 500 upright and 5 against 400 italic, so the 500
     * upright font is chosen. A 50-unit gap scores 0.
     */
    public static int computeStyleDistance(
            FontStyle o1, FontStyle o2) {
        int score = 0;
        // Slant counts like a 200-unit weight gap, so on a tie the earlier font in the family
        // decides.
        score += 2 * (o1.getSlant() == o2.getSlant() ? 0 : 1);
        score += Math.abs(o1.getWeight() - o2.getWeight()) / 100;
        return score;
    }

    @Override
    public final Typeface i(Context context, FontFamilyEntry uriList, Resources resources,
                         int style) {
        try {
            FontFamily.Builder builder = null;
            for (FontFileEntry font : uriList.entries) {
                // Each entry has its own try, so one unreadable font drops only that font and not
                // the whole family.
                try {
                    final Font fontObj =
                            new Font.Builder(resources, font.resourceId)
                                    .setWeight(font.weight)
                                    .setSlant(font.italic
                                            ? FontStyle.FONT_SLANT_ITALIC
                                            : FontStyle.FONT_SLANT_UPRIGHT
                                    )
                                    .setTtcIndex(font.ttcIndex)
                                    .setFontVariationSettings(font.variationSettings)
                                    .build();

                    // FontFamily.Builder has to start from a font, so the first font that loads
                    // creates it.
                    if (builder == null) {
                        builder = new FontFamily.Builder(fontObj);
                    } else {
                        builder.addFont(fontObj);
                    }
                } catch (IOException ignored) {
                }
            }
            // Every entry failed or the list was empty.
            if (builder == null) {
                return null;
            }
            final FontFamily family = builder.build();
            Font bestFont = findBestFont(family, style);
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(bestFont.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public final Typeface k(Context context, FontInfo[] fonts, int style) {
        final ContentResolver resolver = context.getContentResolver();
        try {

            FontFamily.Builder builder = null;
            for (FontInfo font : fonts) {
                try {
                    // The third argument is a null CancellationSignal, so the open can't be
                    // cancelled. A null descriptor just skips that font.
                    final ParcelFileDescriptor pfd = resolver.openFileDescriptor(font.uri, "r",
                            null);
                    if (pfd == null) {
                        continue;
                    }

                    // The descriptor is closed once the font has been built.
                    try (pfd) {
                        final Font fontObj =
                                new Font.Builder(pfd)
                                        .setWeight(font.weight)
                                        .setSlant(font.italic
                                                ? FontStyle.FONT_SLANT_ITALIC
                                                : FontStyle.FONT_SLANT_UPRIGHT
                                        )
                                        .setTtcIndex(font.ttcIndex)
                                        .build();

                        if (builder == null) {
                            builder = new FontFamily.Builder(fontObj);
                        } else {
                            builder.addFont(fontObj);
                        }
                    }
                } catch (IOException ignored) {
                }
            }

            if (builder == null) {
                return null;
            }
            final FontFamily family = builder.build();
            Font bestFont = findBestFont(family, style);
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(bestFont.getStyle())
                    .build();

        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public final Typeface l(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface m(Context context, Resources res, int id, String path, int i) {
        try {
            final Font font = new Font.Builder(res, id).build();
            final FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(
                    font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final FontInfo q(int i,
                       FontInfo[] fonts) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
