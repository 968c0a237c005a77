/*
 * Carries out copy, move, rename and new-folder requests, wrapping each outcome in its result
 * type, where a null node means failure. Nodes become DocumentFileEntry objects through the
 * fileops ViewFinder, so SAF documents and plain files share copyEntry. copyEntry walks a tree and
 * writes bytes while updating a TimeSpan that the progress callback receives. After a successful
 * change, each method marks the affected folders stale so their next listing reloads.
 */
package app.filetask;

import android.content.Context;
import android.os.Build;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.document.DocumentFileEntry;
import app.document.FileEntry;
import app.file.request.CopyRequest;
import app.file.request.NewFolderRequest;
import app.file.request.RenameRequest;
import app.file.request.SimpleFileRequest;
import app.fileops.ViewFinder;
import app.files.DirectoryNode;
import app.files.DocumentBacked;
import app.files.FileNode;
import app.state4.ErrorFactory;
import app.timing.TimeSpan;
import app.timing.TimeUnit2;
import kotlin.jvm.functions.Function1;
import media.result.CopyResult;
import media.result.NewFolderResult;
import media.result.RenameResult;
import media.result.SimpleFileResult;

/**
 * The file operations the use cases run on the operator thread: copy into a folder (with byte
 * progress), move, rename and new folder; MediaStore items are deleted through externalHandler.
 */
public final class FileOptions {
    public final ErrorFactory errorFactory = new ErrorFactory(0);
    /**
     * The argument is 0 on API 29 (Q) and later and 1 before, fixed once when the object is built.
     */
    public final TaskRunner externalHandler =
            new ContentDeleter(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 0 : 1);

    /** Copies request.file into request.targetParent, reporting bytes done/total to progress. */
    public final CopyResult copy(Context context, CopyRequest request, Function1 progress) {
        FileNode copy = null;
        // With no target folder nothing is copied, and the result carries a null node.
        if (request.targetParent != null) {
            DocumentFileEntry source = ViewFinder.toDocumentFile(context, request.file);
            DocumentFileEntry target = ViewFinder.toDocumentFile(context, request.targetParent);
            TimeSpan span = new TimeSpan();
            // span.seconds holds the total byte count, and copyEntry adds the bytes done to
            // span.minutes. For a 10 MB tree, seconds is set to 10485760 and minutes climbs toward
            // it chunk by chunk.
            span.seconds = sizeOf(source);
            span.unit = TimeUnit2.HOURS;
            DocumentFileEntry created = copyEntry(source, target, span, progress);
            // created.copyTo(targetParent) gives the node returned in the result; only a
            // successful copy marks the folder stale.
            if (created != null) {
                copy = created.copyTo(request.targetParent);
                ViewFinder.invalidate(request.targetParent);
            }
        }
        return new CopyResult(request, copy);
    }

    /**
     * Moves request.file into its destination: a rename when both are plain files on one volume,
     * else a copy followed by deleting the source.
     */
    public final SimpleFileResult copy(Context context, SimpleFileRequest request) {
        DirectoryNode destination = request.getDestination();
        FileNode moved = null;
        if (destination != null) {
            File from = request.file.getFile();
            File dir = destination.getFile();
            // A name the destination already holds is not moved over: forced tells the user it exists.
            if (from != null && dir != null && new File(dir, from.getName()).exists()) {
                return new SimpleFileResult(request, null, true);
            }
            // The rename is tried only for two plain files on one volume. Since a name clash
            // already returned above, uniqueName normally gives the name back unchanged.
            if (from != null && dir != null && !ViewFinder.needsProgress(request.file, destination)) {
                File to = new File(dir, ViewFinder.uniqueName(DocumentFile.fromFile(dir), from.getName(), false));
                if (from.renameTo(to)) {
                    // The moved node comes from destination's child lookup by the final name, not
                    // from the rename itself.
                    moved = destination.getChild(to.getName());
                }
            }
            // A failed or skipped rename falls through to copy-then-delete, so moves across
            // volumes or through SAF still go through this path.
            if (moved == null) {
                DocumentFileEntry source = ViewFinder.toDocumentFile(context, request.file);
                // No progress callback is passed, so the fresh TimeSpan collects a byte count that
                // is never reported.
                DocumentFileEntry created = copyEntry(source, ViewFinder.toDocumentFile(context, destination), new TimeSpan(), null);
                // The source is deleted only after the whole copy succeeded. If deletion fails,
                // the result carries no node even though the copy was written.
                if (created != null && ViewFinder.deleteTree(source)) {
                    moved = created.copyTo(destination);
                }
            }
            if (moved != null) {
                // A move changes both folders: the old parent lost an entry and destination gained
                // one.
                ViewFinder.invalidate(request.parent);
                ViewFinder.invalidate(destination);
            }
        }
        return new SimpleFileResult(request, moved, false);
    }

    /** Renames request.file in its folder; no file comes back when the name is taken. */
    public final RenameResult resolve(RenameRequest request) {
        FileNode renamed = null;
        File from = request.file.getFile();
        // SAF files are renamed through their document after checking that the parent has no child
        // of that name; plain files check the target path instead.
        if (request.file instanceof DocumentBacked) {
            DocumentFile document = ((DocumentBacked) request.file).getDocument();
            if (request.parent.getChild(request.name) == null && document.renameTo(request.name)) {
                ViewFinder.invalidate(request.parent);
                // Unlike the plain-file branch, the parent is invalidated before getChild is asked
                // for the new name.
                renamed = request.parent.getChild(request.name);
            }
        } else if (from != null) {
            // The new File keeps the old parent directory, so only the last path segment is
            // replaced.
            File to = new File(from.getParentFile(), request.name);
            if (!to.exists() && from.renameTo(to)) {
                renamed = request.parent.getChild(request.name);
            }
        }
        if (renamed != null) {
            ViewFinder.invalidate(request.parent);
        }
        return new RenameResult(request, renamed);
    }

    /** Makes a folder; with duplicateName an existing name gets a " (n)" suffix instead of failing. */
    public final NewFolderResult createFolder(NewFolderRequest request) {
        DirectoryNode created = null;
        File parent = request.parent.getFile();
        if (request.parent instanceof DocumentBacked) {
            DocumentFile dir = ((DocumentBacked) request.parent).getDocument();
            // With duplicateName a free name is chosen first: if New folder exists, the folder
            // becomes New folder (1). Because wholeName is false, a dot counts as an extension, so
            // a clash on a.b gives a (1).b.
            String name = request.duplicateName ? ViewFinder.uniqueName(dir, request.name, false) : request.name;
            DocumentFile made = dir.findFile(name);
            // Without duplicateName, an existing folder of that name is taken as the result
            // instead of failing. Otherwise createDirectory runs, and a null from it leaves
            // created null.
            if ((made != null && made.isDirectory() && !request.duplicateName) || (made = dir.createDirectory(name)) != null) {
                ViewFinder.invalidate(request.parent);
                FileNode child = request.parent.getChild(made.getName());
                // A missing child, or one that is not a DirectoryNode, gives a null result.
                created = child instanceof DirectoryNode ? (DirectoryNode) child : null;
            }
        } else if (parent != null) {
            String name = request.duplicateName ? ViewFinder.uniqueName(DocumentFile.fromFile(parent), request.name, false) : request.name;
            File dir = new File(parent, name);
            // && binds tighter than ||, so an existing directory counts as success only without
            // duplicateName; otherwise mkdir must create it.
            if (dir.isDirectory() && !request.duplicateName || dir.mkdir()) {
                FileNode child = request.parent.getChild(name);
                created = child instanceof DirectoryNode ? (DirectoryNode) child : null;
            }
        }
        if (created != null) {
            ViewFinder.invalidate(request.parent);
        }
        return new NewFolderResult(request, created);
    }

    /** Total bytes of a file or a folder tree. */
    public static long sizeOf(FileEntry entry) {
        // The recursion sums file lengths. Directory entries add nothing themselves, so an empty
        // folder gives 0.
        if (!ViewFinder.isDirectory(entry)) {
            return ViewFinder.lengthOf(entry);
        }
        long size = 0;
        for (Object child : entry.listEntries()) {
            size += sizeOf((FileEntry) child);
        }
        return size;
    }

    /** Copies source (a file or a folder tree) into the folder target under a free name. */
    public static DocumentFileEntry copyEntry(DocumentFileEntry source, DocumentFileEntry target,
            TimeSpan span, Function1 progress) {
        try {
            if (ViewFinder.isDirectory(source)) {
                // The folder is made first, and its children are then copied depth first into the
                // entry it returns.
                DocumentFileEntry dir = target.createDirectory(source.getName(), true);
                if (dir == null) {
                    return null;
                }
                ArrayList children = source.listEntries();
                for (Object child : children) {
                    // The first failing child stops the copy and returns null; entries already
                    // copied stay in target.
                    if (copyEntry((DocumentFileEntry) child, dir, span, progress) == null) {
                        return null;
                    }
                }
                return dir;
            }
            DocumentFileEntry file = target.createFile("", source.getName());
            if (file == null) {
                return null;
            }
            // try-with-resources closes both streams on every exit, including the null return and
            // exceptions.
            try (InputStream in = source.openInputStream(); OutputStream out = file.openOutputStream()) {
                if (in == null || out == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int read;
                // The loop ends when read returns -1 at end of stream. Each pass writes at most
                // 8192 bytes and adds them to span.minutes, so progress fires once per chunk.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                    span.minutes += read;
                    if (progress != null) {
                        progress.invoke(span);
                    }
                }
            }
            return file;
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
