/*
 * Comparator for two row types, picked by kind. Kinds 16 and above cast both arguments to folder
 * rows and go to compareFolders; everything below casts them to FileListItem and compares their
 * files. Kinds outside the listed ones fall through to path order in either branch, so kind 15 or
 * kind 21 still sorts. The public duration and pixels helpers give 0 for anything not loaded,
 * which keeps those rows equal to each other.
 */
package app.compare;

import java.util.Comparator;

import app.files.AudioItem;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import app.filelist.ui.FileListItem;
import filemeta.AudioInfo;
import filemeta.Link;
import filemeta.Metadata;

/**
 * The orders of the category file lists (FileBrowserViewModel.sortFiles), over FileListItem rows,
 * each ascending (the reverse setting flips the result): 9 name (case ignored), 10 date modified,
 * 11 size, 12 type, 13 duration, 14 resolution (width times height), any other kind path. Rows
 * whose duration or resolution is not loaded yet compare as 0; the lists group those after the
 * loaded ones (applySort). Kinds 16-20 order the folder rows of the home category lists
 * (HomeViewModel.sortItems, app.filebrowser.FileItem): 16 name (case ignored), 17 number of files,
 * 18 total size of those files, 19 date modified, 20 path.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // The threshold alone decides the row type. A kind of 15 or below 9 becomes a file-row
        // path sort, and a folder kind given file rows fails the cast.
        if (kind >= 16) {
            return compareFolders(((app.filebrowser.FileItem) a).folder, ((app.filebrowser.FileItem) b).folder);
        }
        FileNode first = ((FileListItem) a).file;
        FileNode second = ((FileListItem) b).file;
        switch (kind) {
            case 9:
                return String.CASE_INSENSITIVE_ORDER.compare(first.getTitle(), second.getTitle());
            case 10:
                // Long.compare gives the sign without subtracting, so very large timestamps or
                // sizes cannot overflow it.
                return Long.compare(first.getChangeTracker().lastModified, second.getChangeTracker().lastModified);
            case 11:
                return Long.compare(first.getFile().length(), second.getFile().length());
            case 12:
                return first.getChangeTracker().mimeType.compareTo(second.getChangeTracker().mimeType);
            case 13:
                return Long.compare(duration(first), duration(second));
            case 14:
                // Example: 1920×1080 gives 2,073,600 and 1280×720 gives 921,600, so the first row
                // sorts after the second.
                return Long.compare(pixels(first), pixels(second));
            default:
                return first.getPath().compareTo(second.getPath());
        }
    }

    private int compareFolders(app.tools.ToolsManager first, app.tools.ToolsManager second) {
        switch (kind) {
            case 16:
                return String.CASE_INSENSITIVE_ORDER.compare(first.file.getTitle(), second.file.getTitle());
            case 17:
                // Counts the entries in each folder row's parents list.
                return Integer.compare(first.parents.size(), second.parents.size());
            case 18:
                return Long.compare(totalSize(first), totalSize(second));
            case 19:
                return Long.compare(first.file.getChangeTracker().lastModified, second.file.getChangeTracker().lastModified);
            // Kind 20 lands here, as does any other kind from 16 up.
            default:
                return first.file.getPath().compareTo(second.file.getPath());
        }
    }

    /** The lengths of the files the folder row holds, added up. */
    static long totalSize(app.tools.ToolsManager folder) {
        long size = 0;
        for (Object file : folder.parents) {
            // Every entry must be a FileNode. File.length() reports 0 for a missing file, so such
            // an entry adds nothing.
            size += ((FileNode) file).getFile().length();
        }
        return size;
    }

    /** Videos carry it in their AudioInfo, audio files in their Link; 0 until loaded. */
    public static long duration(FileNode file) {
        // AudioItem is tested first, so a node that is also Linkable takes its duration from
        // AudioInfo.
        if (file instanceof AudioItem) {
            AudioInfo info = ((AudioItem) file).getAudioInfo();
            // Negative durations are clamped to 0, so they sort with the unloaded rows.
            return info == null ? 0 : Math.max(info.duration, 0);
        }
        if (file instanceof Linkable) {
            Link link = ((Linkable) file).getLink();
            return link == null ? 0 : Math.max(link.length, 0);
        }
        return 0;
    }

    /** Videos carry the size in their AudioInfo, images in their Metadata; 0 until loaded. */
    public static long pixels(FileNode file) {
        if (file instanceof AudioItem) {
            AudioInfo info = ((AudioItem) file).getAudioInfo();
            return info == null ? 0 : area(info.width, info.height);
        }
        if (file instanceof ImageInfoHolder) {
            Metadata meta = ((ImageInfoHolder) file).getMeta();
            return meta == null ? 0 : area(meta.width, meta.height);
        }
        return 0;
    }

    /** Width times height; 0 while either is unknown (not yet read, or unreadable). */
    private static long area(int width, int height) {
        // The cast to long comes before the multiply, so 50,000 × 50,000 gives 2,500,000,000
        // instead of an overflowed int.
        return width <= 0 || height <= 0 ? 0 : (long) width * height;
    }
}
