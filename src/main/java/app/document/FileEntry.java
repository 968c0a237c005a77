/*
 * Base for entries that expose a name, input streams, child listing and file creation. It keeps
 * the Context that subclasses use to reach a ContentResolver. It also holds a relativePath that a
 * parent fills in while listing its children. getRelativePath joins that path with the entry's
 * name and adds a trailing separator when the entry is a directory.
 */
package app.document;

import android.content.Context;

import app.text.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import range.Checks;

import androidx.documentfile.provider.DocumentFile;

public abstract class FileEntry {
    public final Context context;
    /**
     * Path of the parent, set by listEntries on each child; null or empty means the entry is at
     * the top of the walk.
     */
    public String relativePath;

    public FileEntry(Context context) {
        this.context = context;
    }

    public abstract ArrayList listEntries();

    public abstract InputStream openInputStream() throws FileNotFoundException;

    public abstract DocumentFileEntry createFile(String str, String str2) throws IOException;

    public abstract String getName();

    /**
     * For example, relativePath "DCIM" with a directory named "a" gives "DCIM/a/", and a null
     * relativePath gives the name alone. When the result is null or empty, no separator is added.
     */
    public final String getRelativePath() {
        String str;
        String str2 = this.relativePath;
        if (str2 == null || str2.length() == 0) {
            str = getName();
        } else {
            String str3 = this.relativePath;
            Checks.checkNotNull(str3);
            String str4 = File.separator;
            Checks.checkNotNullExpressionValue(str4, "separator");
            if (StringUtils.endsWith(str3, str4)) {
                str = this.relativePath + getName();
            } else {
                str = this.relativePath + str4 + getName();
            }
        }
        if (str != null && str.length() != 0) {
            String str5 = File.separator;
            Checks.checkNotNullExpressionValue(str5, "separator");
            if (!StringUtils.endsWith(str, str5)) {
                boolean z = true;
                // Casts this to DocumentFileEntry, so any other subclass reaching this point
                // throws ClassCastException. The directory test reads source according to mode.
                DocumentFileEntry documentFileEntry = (DocumentFileEntry) this;
                switch (documentFileEntry.mode) {
                    case 0:
                        z = ((DocumentFile) documentFileEntry.source).isDirectory();
                        break;
                    default:
                        if (!((File) documentFileEntry.source).isDirectory()) {
                            z = false;
                            break;
                        }
                        break;
                }
                if (z) {
                    str = str.concat(str5);
                }
            }
        }
        return str;
    }
}
