/*
 * Pure string helpers with no file system access.
 */
package app.paths;

/**
 * Path string helpers for zip entry names and relative paths ('/' separated).
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Everything before the last '/', or null when there is none. */
    public static String getParentPath(String path) {
        int i = path.lastIndexOf('/');
        // For "a/b/c.txt" this gives "a/b"; a path like "/x", whose only '/' comes first, gives an
        // empty string.
        return i < 0 ? null : path.substring(0, i);
    }

    /** The part after the last '/'. */
    public static String getFileName(String path) {
        // With no '/', lastIndexOf returns -1 and the whole string comes back; "a/b/" gives an
        // empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A file name without its extension. */
    public static String getBaseName(String name) {
        int i = name.lastIndexOf('.');
        // Only the last dot counts: "x.tar.gz" gives "x.tar", and ".nomedia" gives an empty
        // string.
        return i < 0 ? name : name.substring(0, i);
    }

    /** A folder entry name without its trailing '/'. */
    public static String getDirectoryPath(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /** path without a leading prefix. */
    public static String getPathPrefix(String path, String prefix) {
        return path.startsWith(prefix) ? path.substring(prefix.length()) : path;
    }

    /** path without a trailing suffix. */
    public static String getPathSuffix(String path, String suffix) {
        return path.endsWith(suffix) ? path.substring(0, path.length() - suffix.length()) : path;
    }
}
