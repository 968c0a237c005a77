// Stand-in for android.support.v4.media.session.l0_2, an obfuscated class the app's shrunk build put in
// the media support package. Only its use as the observer list of listener.BaseFileListener (built
// with kind 14) is covered: the list A that RegisterLifecycleObserver and the composite listeners use;
// and kind 5, androidx.core's TypefaceCompatBaseImpl, whose loaders (i, k, l, m, q) only its subclass
// app.fonts.FontFallbackProvider (TypefaceCompatApi29Impl) implements.
package android.support.v4.media.session;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import fontprovider.FontInfo;
import fontres.FontFamilyEntry;

import java.io.InputStream;
import java.util.ArrayList;

public class l0_2 {
    public final int kind;
    /** The registered observers, in registration order. */
    public final ArrayList<Object> A = new ArrayList<>();

    public l0_2(int kind) {
        this.kind = kind;
    }

    /** A typeface from a font family resource entry. */
    public Typeface i(Context context, FontFamilyEntry entry, Resources resources, int style) {
        throw noTypefaces();
    }

    /** A typeface from fonts a font provider returned. */
    public Typeface k(Context context, FontInfo[] fonts, int style) {
        throw noTypefaces();
    }

    /** A typeface from a font stream. */
    public Typeface l(Context context, InputStream inputStream) {
        throw noTypefaces();
    }

    /** A typeface from one font file resource. */
    public Typeface m(Context context, Resources resources, int id, String path, int style) {
        throw noTypefaces();
    }

    /** The font of a provider's answer that best matches the style. */
    public FontInfo q(int style, FontInfo[] fonts) {
        throw noTypefaces();
    }

    /**
     * Every loader throws here, while androidx.core's TypefaceCompatBaseImpl builds these
     * typefaces itself through temporary font files, so only overriders load fonts.
     */
    private UnsupportedOperationException noTypefaces() {
        return new UnsupportedOperationException("kind " + kind + " loads no typefaces");
    }
}
