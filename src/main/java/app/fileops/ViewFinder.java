package app.fileops;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.document.DocumentFileEntry;
import app.document.FileEntry;
import app.files.DirectoryNode;
import app.files.DocumentBacked;
import app.files.FileNode;
import app.timing.Counter;
import kotlin.jvm.functions.Function1;

/**
 * Helpers of the file operations: a node as a readable/writable entry, free names, item counts
 * and marking folder listings and sizes out of date after a change.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The node as an entry on its document (SAF nodes) or on its plain file. */
    public static DocumentFileEntry toDocumentFile(Context context, FileNode node) {
        // DocumentBacked is checked first, so a node that has both a document and a file is always
        // wrapped by its document.
        if (node instanceof DocumentBacked) {
            return new DocumentFileEntry(context, ((DocumentBacked) node).getDocument());
        }
        return new DocumentFileEntry(context, node.getFile());
    }

    /** Whether the node counts as hidden (a name starting with a dot). */
    public static boolean isHidden(FileNode node) {
        return node.isHidden();
    }

    /** Marks a folder's listing out of date and its size unknown; for a file, its parent's. */
    public static void invalidate(FileNode node) {
        // A directory invalidates its own caches and a file its parent's; a file with no parent
        // changes nothing.
        DirectoryNode dir = node instanceof DirectoryNode ? (DirectoryNode) node : node.getParent();
        if (dir != null) {
            dir.getNameCache().valid = false;
            // Long.MIN_VALUE, a value no byte count takes, stands for a size not yet known.
            dir.getSizeCache().size = Long.MIN_VALUE;
        }
    }

    /** A node changed on disk: its own listing and its parent's are out of date. */
    public static void notifyChanged(FileNode node) {
        invalidate(node);
        // For a directory, invalidate only marked its own caches, so the parent is marked here as
        // well. For a file, invalidate already marked the parent, so nothing more is done.
        if (node instanceof DirectoryNode && node.getParent() != null) {
            invalidate(node.getParent());
        }
    }

    /**
     * name when dir has no child of that name, else "base (n).ext" with the first free n; with
     * wholeName the counter goes after the whole name instead of before the extension.
     */
    public static String uniqueName(DocumentFile dir, String name, boolean wholeName) {
        // A null dir is treated as empty, so the name comes back unchanged.
        if (dir == null || dir.findFile(name) == null) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        // dot <= 0 covers names with no dot and names whose only dot is the first character; for
        // both, the whole name is the base. Example: with report.pdf taken the result is report
        // (1).pdf, and with wholeName it is report.pdf (1).
        String base = wholeName || dot <= 0 ? name : name.substring(0, dot);
        String ext = wholeName || dot <= 0 ? "" : name.substring(dot);
        // The loop has no upper bound; it ends at the first n whose candidate is not found, and
        // each try costs one findFile on dir.
        for (int n = 1; ; n++) {
            String candidate = base + " (" + n + ")" + ext;
            if (dir.findFile(candidate) == null) {
                return candidate;
            }
        }
    }

    /**
     * A move needs a byte copy (and so progress) unless source and destination are plain files
     * on one volume, where a rename does it.
     */
    public static boolean needsProgress(FileNode source, FileNode destination) {
        File from = source.getFile();
        File to = destination.getFile();
        // A document-backed side or a missing File on either side forces the copy path, since a
        // rename needs two plain paths.
        if (from == null || to == null || source instanceof DocumentBacked || destination instanceof DocumentBacked) {
            return true;
        }
        try {
            // Comparing FileStore objects tells whether both paths are on one volume. If either
            // store can't be read, the answer is true, which falls back to the copy.
            return !Files.getFileStore(from.toPath()).equals(Files.getFileStore(to.toPath()));
        } catch (IOException | RuntimeException e) {
            return true;
        }
    }

    /** Counts the files and bytes under node, handing the running count to onCount as it grows. */
    public static Counter countItems(FileNode node, Function1 onCount) {
        Counter counter = new Counter();
        count(node.getFile(), counter, onCount);
        return counter;
    }

    /**
     * Recursive walk: anything that is not a listable directory counts as one item with its
     * length. An empty directory adds nothing, and a directory that can't be listed counts as a
     * single item.
     */
    private static void count(File file, Counter counter, Function1 onCount) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children == null) {
            counter.count++;
            counter.amount += file.length();
            // onCount always gets the same Counter object after each file, so it sees the running
            // total as it grows.
            onCount.invoke(counter);
            return;
        }
        for (File child : children) {
            count(child, counter, onCount);
        }
    }

    /**
     * Mode 0 means the entry wraps a DocumentFile; any other mode is read as a File. The entry
     * must be a DocumentFileEntry or the cast throws.
     */
    public static boolean isDirectory(FileEntry entry) {
        DocumentFileEntry e = (DocumentFileEntry) entry;
        return e.mode == 0 ? ((DocumentFile) e.source).isDirectory() : ((File) e.source).isDirectory();
    }

    public static long lengthOf(FileEntry entry) {
        DocumentFileEntry e = (DocumentFileEntry) entry;
        return e.mode == 0 ? ((DocumentFile) e.source).length() : ((File) e.source).length();
    }

    /** Deletes an entry with everything under it. */
    public static boolean deleteTree(DocumentFileEntry entry) {
        // For a document, one delete call is relied on for the whole tree. Plain files are removed
        // children first, because File.delete fails on a non-empty directory.
        if (entry.mode == 0) {
            return ((DocumentFile) entry.source).delete();
        }
        return deleteTree((File) entry.source);
    }

    private static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Child results are not checked here, but a child that remains makes the parent's
                // final delete fail, so the returned value still shows it.
                deleteTree(child);
            }
        }
        return file.delete();
    }
}
