/*
 * An int kind separates instances that all share this type; every instance method returns a new
 * exception rather than throwing it, the NoWhenBranchMatchedException ones all through create. The
 * static helpers stand alone: applyTheme maps a layout and column count to a view mode,
 * create(PreferenceKey) builds a setting, newError wraps a message, and the zip pair writes one
 * entry with writeEntry and walks or makes a slash path with ensureDirectory.
 */
package app.state4;

import kotlin.NoWhenBranchMatchedException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.document.DocumentFileEntry;
import app.document.FileEntry;
import app.fileops.ViewFinder;

import keys.PreferenceKey;

/**
 * The companion of several enum-like classes (SortOrder, LayoutMode, NavigationTab, ...) and a
 * few small callback tokens share this one type; kind tells them apart. Callers that switch over
 * such a class throw create() when no branch matched. The zip steps of the file operations
 * (write one entry, make the folders of an entry path) hang on it too, as FileOptions.errorFactory.
 */
public final class ErrorFactory {
    public final int kind;

    public ErrorFactory(int kind) {
        this.kind = kind;
    }

    /** The second argument only marks the companion constructor; it is not stored. */
    public ErrorFactory(int kind, int marker) {
        this(kind);
    }

    /** The error for a value that matched no branch of a switch over the owner's constants. */
    /** The file rows' view mode for a layout and column count (a list row, or the grid's size). */
    public static app.filelist.ui.ViewMode applyTheme(app.grid.LayoutMode layoutMode, app.grid.GridColumns columns) {
        if (layoutMode == app.grid.LayoutMode.LIST_VIEW) {
            return app.filelist.ui.ViewMode.LIST;
        }
        // Any non-list layout indexes VALUES by column count, so count must be a valid index; a
        // count of 2 gives VALUES[2].
        return app.filelist.ui.ViewMode.VALUES[columns.count];
    }

    /** The error for an adapter view type that none of the view modes has. */
    public final NoWhenBranchMatchedException invalidViewType() {
        return create();
    }

    public final NoWhenBranchMatchedException noWhenBranch() {
        return create();
    }

    public final NoWhenBranchMatchedException create() {
        return new NoWhenBranchMatchedException();
    }

    /** create() under the name the all-audio list's sort switch calls. */
    public final NoWhenBranchMatchedException noMatch() {
        return create();
    }

    /** create() under the name the list adapters and row holders call. */
    public final NoWhenBranchMatchedException createError() {
        return create();
    }

    /** Builds the setting stored under key, with the setting's own default value. */
    public static Object create(PreferenceKey key) {
        return key.newSetting();
    }

    /** The error for a permission string the app does not know. */
    public final IllegalArgumentException unknownPermission() {
        return new IllegalArgumentException("unknown permission");
    }

    /** An illegal-state error carrying message, as Kotlin's error(...) raises. */
    public static IllegalStateException newError(String message) {
        return new IllegalStateException(message);
    }

    /**
     * Writes entry under its relative path (folders end with a separator); true when written.
     */
    public static boolean writeEntry(ZipOutputStream out, FileEntry entry) throws IOException {
        String name = entry.getRelativePath();
        // A null or empty path writes nothing and returns false, so the stream gets no new entry.
        if (name == null || name.length() == 0) {
            return false;
        }
        out.putNextEntry(new ZipEntry(name));
        // Folders get an entry with no content; only other entries are opened and copied.
        if (!ViewFinder.isDirectory(entry)) {
            try (InputStream in = entry.openInputStream()) {
                // An entry whose stream opens as null is still written, as an empty entry.
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // Copies in 8 KB chunks, stopping as soon as read gives no positive count;
                    // try-with-resources closes the input even when a write throws.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
        out.closeEntry();
        return true;
    }

    /** Makes (or finds) each folder of path under base; returns the innermost, null on failure. */
    public static FileEntry ensureDirectory(FileEntry base, String path) {
        FileEntry current = base;
        // Empty segments from leading, doubled or trailing slashes are skipped: "/a//b/" makes a,
        // then b inside it, and "" returns base itself.
        for (String segment : path.split("/")) {
            if (segment.length() == 0) {
                continue;
            }
            // Every step needs current to be a DocumentFileEntry, base included; any other
            // FileEntry fails the cast.
            current = ((DocumentFileEntry) current).createDirectory(segment, false);
            if (current == null) {
                // Stops at the first folder that cannot be made, without undoing the folders made
                // before it.
                return null;
            }
        }
        return current;
    }
}
