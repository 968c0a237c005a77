/*
 * Immutable value describing a compress or uncompress action on one file in a parent directory.
 * Equality and hashing are built from all four fields, so two requests with matching values can be
 * matched or deduplicated.
 */
package app.file.request;

import android.content.Context;

import app.files.DirectoryNode;
import app.files.FileNode;
import base.ImageLoader;
import range.Checks;

/**
 * Compress or uncompress a file.
 */
public final class CompressRequest extends ImageLoader {
    public final Context context;
    public final DirectoryNode parent;
    public final FileNode file;
    public final boolean uncompress;

    public CompressRequest(Context context, DirectoryNode parent, FileNode file, boolean uncompress) {
        Checks.checkNotNull(context, "context");

        this.context = context;
        this.parent = parent;
        this.file = file;
        this.uncompress = uncompress;
    }

    /**
     * Apart from the same-instance shortcut, this compares field by field: another CompressRequest
     * is equal only when its context, parent, file and uncompress flag all match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof final CompressRequest others)) return false;
        return Checks.areEqual(context, others.context)
                && Checks.areEqual(parent, others.parent)
                && Checks.areEqual(file, others.file)
                && uncompress == others.uncompress;
    }

    @Override
    public final int hashCode() {
        // Folds in the same four fields that equals compares. For example, hashes 1, 2, 3 and the
        // flag true give 31, then 1023, then 31806, then 31807; int overflow wraps silently.
        int result = context.hashCode() * 31;
        result = (parent.hashCode() + result) * 31;
        result = (file.hashCode() + result) * 31;
        return result + (uncompress ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "CompressRequest(context=" + context + ", parent=" + parent + ", file=" + file + ", uncompress=" + uncompress + ")";
    }
}
