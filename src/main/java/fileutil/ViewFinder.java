/*
 * Reads a FileNode's folder flag and display name for rows.
 */
package fileutil;

import app.files.FileNode;

/**
 * Display helpers for file rows.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** Whether a row shows the node as a folder. */
    public static boolean isDirectory(FileNode file) {
        return file.isDirectory();
    }

    /** The name a row shows for a file: its title, else the last part of its path. */
    public static String formatName(FileNode file) {
        String title = file.getTitle();
        if (title != null && !title.isEmpty()) {
            return title;
        }
        String path = file.getPath();
        // Only the part after the last slash is kept. "/sdcard/DCIM/a.jpg" gives "a.jpg", a path
        // with no slash comes back whole (index -1 + 1 = 0), and a path ending in "/" gives "".
        return path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
    }
}
