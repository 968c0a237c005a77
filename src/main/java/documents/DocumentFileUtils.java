/*
 * Static DocumentFile helpers; the private constructor stops instances from being made.
 */
package documents;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * DocumentFile lookups for document Uris.
 */
public final class DocumentFileUtils {
    private DocumentFileUtils() {
    }

    /** The folder a document Uri of a granted tree names, or null when it cannot be opened. */
    public static DocumentFile fromDocumentUri(Context context, Uri uri) {
        // A null result and a file whose exists() is false both give null, so callers need only
        // one null check.
        DocumentFile file = DocumentFile.fromTreeUri(context, uri);
        return file != null && file.exists() ? file : null;
    }
}
