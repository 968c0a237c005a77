package app.file.request2;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;
import app.document.DocumentFileEntry;
import app.document.FileEntry;
import app.file.request.CompressRequest;
import media.result.CompressResult;
import app.fileops.ViewFinder;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.filetask.FileOptions;
import app.imaging.ImageLoader;
import app.logging.ErrorLogger;
import app.paths.ViewUtils;
import app.state4.ErrorFactory;
import usecase.UseCase;
import app.text.StringUtils;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import range.Checks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Compresses a file or folder into a zip, or extracts a zip, depending on the request's uncompress
 * flag.
 */
public final class ZipUseCase extends UseCase {

    @Override // usecase.UseCase
    public Event execute(RequestMatcher payload, UseCaseRunner responseHandler) {
        // An I/O failure of the zip streams or files ends as a failed result; any other throwable
        // is rethrown unchanged at the end.
        try {
            ZipRequest zipRequest = (ZipRequest) payload;
            Checks.checkNotNullParameter(zipRequest, "requestValue");
            Checks.checkNotNullParameter(responseHandler, "publishProgress");

            FileNode compressResult;
            FileOptions fileOptions = zipRequest.options;
            fileOptions.getClass();
            CompressRequest archive = zipRequest.archive;
            Checks.checkNotNullParameter(archive, "request");
            ErrorFactory errorFactory = fileOptions.errorFactory;
            FileNode sourceFile = archive.file;
            Context context = archive.context;
            DirectoryNode sourceDirectory = archive.parent;

            if (archive.uncompress) {
                errorFactory.getClass();
                Checks.checkNotNullParameter(context, "context");
                Checks.checkNotNullParameter(sourceDirectory, "parent");
                Checks.checkNotNullParameter(sourceFile, "file");

                DocumentFileEntry destinationDocument = ViewFinder.toDocumentFile(context, sourceDirectory);
                DocumentFileEntry sourceDocument = ViewFinder.toDocumentFile(context, sourceFile);
                // A second document for the same file, so the scan pass can open its own stream
                // apart from the extraction pass.
                DocumentFileEntry archiveDocument = ViewFinder.toDocumentFile(context, sourceFile);
                InputStream readStream = archiveDocument.openInputStream();
                String rootPath = null;
                ZipInputStream zipReadStream = null;
                ZipInputStream zipWriteStream = null;
                DocumentFileEntry createdRootDocument = null;
                // True while every entry seen so far lies under one common folder; cleared on the
                // first entry that does not.
                boolean levelCheck = true;
                boolean useCurrentDirectory = false;
                // A file at the top level: the entries share no folder, whatever came before it.
                boolean topLevelFile = false;

                // First pass: look for a folder that is common to all entries
                if (readStream != null) {
                    // The scan pass reads names only, to decide whether extraction needs a new
                    // wrapping folder.
                    ZipInputStream zipStream = new ZipInputStream(readStream);
                    ZipEntry entry = zipStream.getNextEntry();
                    rootPath = "";
                    int entryCount = 0;
                    while (entry != null) {
                        String checkedName = entry.getName();
                        if (checkedName != null && hasParentSegment(checkedName)) {
                            entry = zipStream.getNextEntry();
                            continue;
                        }
                        // Entries skipped for containing ".." are not counted, so a zip with one
                        // valid entry among them still counts as a single entry.
                        entryCount++;
                        String levelResult;
                        // Directories contribute their full name; files contribute their parent
                        // path, or "" at top level.
                        if (entry.isDirectory()) {
                            levelResult = entry.getName();
                        } else {
                            String entryPath = entry.getName();
                            Checks.checkNotNullExpressionValue(entryPath, "getName(...)");
                            String parent = ViewUtils.getParentPath(entryPath);
                            levelResult = parent == null || parent.length() == 0 ? "" : parent;
                        }
                        if (Checks.areEqual(levelResult, File.separator)) {
                            levelResult = "";
                        }
                        topLevelFile |= !entry.isDirectory() && levelResult.length() == 0;
                        // The first non-empty level becomes the candidate root; a shorter
                        // non-empty one seen later that holds it replaces it.
                        if (rootPath.length() == 0) {
                            Checks.checkNotNull(levelResult);
                            rootPath = levelResult;
                        }
                        if (levelResult.length() < rootPath.length() && levelResult.length() > 0 && isBelow(rootPath, levelResult)) {
                            rootPath = levelResult;
                        }
                        // An entry whose level is not below the root ends the scan early.
                        if (rootPath.length() > 0 && !isBelow(levelResult, rootPath)) {
                            levelCheck = false;
                        }
                        if (!levelCheck) {
                            break;
                        }
                        entry = zipStream.getNextEntry();
                    }
                    // rootPath is null unless all entries shared a non-empty common folder.
                    if (!levelCheck || topLevelFile || rootPath.length() <= 0) {
                        rootPath = null;
                    }
                    // A single entry is written straight into the destination and becomes the
                    // returned result itself.
                    useCurrentDirectory = entryCount == 1;
                    zipReadStream = zipStream;
                }
                if (zipReadStream != null) {
                    try {
                        zipReadStream.closeEntry();
                    } catch (Throwable e) {
                        ErrorLogger.log(e);
                    }
                }
                // Both streams are released before the second pass reopens the archive.
                com.google.android.exoplayer2.util.Util.closeQuietly(zipReadStream);
                com.google.android.exoplayer2.util.Util.closeQuietly(readStream);

                // Second pass: extract the entries
                InputStream writeStream = sourceDocument.openInputStream();
                if (writeStream != null) {
                    ZipInputStream zipStream = new ZipInputStream(writeStream);
                    byte[] buffer = new byte[1024];
                    ZipEntry entry = zipStream.getNextEntry();
                    DocumentFileEntry basePathProvider = null;

                    // Without a shared root, and with more than one entry, the output goes into a
                    // new folder named after the archive. For example "photos.zip" extracts into
                    // "photos".
                    if (entry != null && rootPath == null && !useCurrentDirectory) {
                        String sourceName = sourceDocument.getName();
                        String baseName = sourceName == null ? null : ViewUtils.getBaseName(sourceName);
                        basePathProvider = destinationDocument.createDirectory((baseName == null || baseName.length() == 0) ? "" : baseName, true);
                        createdRootDocument = basePathProvider;
                    } else {
                        basePathProvider = destinationDocument;
                    }

                    // Stops once creating the base folder has failed and the provider is null.
                    while (entry != null && basePathProvider != null) {
                        String checkedName = entry.getName();
                        if (checkedName != null && hasParentSegment(checkedName)) {
                            entry = zipStream.getNextEntry();
                            continue;
                        }
                        if (entry.isDirectory()) {
                            // With a shared root, that root folder is created once under the
                            // destination and later directories go beneath it with the root prefix
                            // removed.
                            if (levelCheck || useCurrentDirectory) {
                                if (rootPath == null || rootPath.length() == 0) {
                                    String name = entry.getName();
                                    Checks.checkNotNull(name);
                                    if (name.length() > 0 && !Checks.areEqual(name, File.separator)) {
                                        ErrorFactory.ensureDirectory(basePathProvider, name);
                                    }
                                } else {
                                    String dirName = entry.getName();
                                    Checks.checkNotNullExpressionValue(dirName, "getName(...)");
                                    if (!dirName.startsWith(rootPath)) {
                                        String name2 = entry.getName();
                                        Checks.checkNotNull(name2);
                                        if (name2.length() > 0 && !Checks.areEqual(name2, File.separator)) {
                                            ErrorFactory.ensureDirectory(basePathProvider, name2);
                                        }
                                    } else if (entry.getName().equals(rootPath)) {
                                        String entryName = entry.getName();
                                        Checks.checkNotNullExpressionValue(entryName, "getName(...)");
                                        String dirPath = ViewUtils.getDirectoryPath(entryName);
                                        if (dirPath.length() > 0 && !Checks.areEqual(dirPath, File.separator)) {
                                            basePathProvider = destinationDocument.createDirectory(dirPath, true);
                                            createdRootDocument = basePathProvider;
                                        }
                                    } else if (!Checks.areEqual(rootPath, File.separator)) {
                                        basePathProvider = basePathProvider != destinationDocument ? basePathProvider : destinationDocument.createDirectory(rootPath, true);
                                        if (basePathProvider != null) {
                                            String entryName = entry.getName();
                                            Checks.checkNotNullExpressionValue(entryName, "getName(...)");
                                            ErrorFactory.ensureDirectory(basePathProvider, ViewUtils.getPathPrefix(entryName, rootPath));
                                        }
                                        createdRootDocument = basePathProvider;
                                    }
                                }
                            } else {
                                String name3 = entry.getName();
                                Checks.checkNotNull(name3);
                                if (name3.length() > 0 && !Checks.areEqual(name3, File.separator)) {
                                    ErrorFactory.ensureDirectory(basePathProvider, name3);
                                }
                            }
                        } else {
                            FileEntry targetProvider = basePathProvider;
                            String fileName = entry.getName();
                            Checks.checkNotNull(fileName);
                            String separator = File.separator;
                            Checks.checkNotNullExpressionValue(separator, "separator");
                            // A non-directory entry whose name ends in the separator is taken to
                            // be a directory path; its parent folder is created first.
                            if (StringUtils.endsWith(fileName, separator)) {
                                String filePath = ViewUtils.getDirectoryPath(fileName);
                                if (!useCurrentDirectory) {
                                    String parentPath = ViewUtils.getParentPath(fileName);
                                    if (levelCheck && rootPath != null) {
                                        parentPath = parentPath == null ? null : ViewUtils.getFileName(parentPath);
                                        parentPath = parentPath == null ? null : ViewUtils.getPathPrefix(parentPath, rootPath);
                                    }
                                    if (parentPath == null || parentPath.length() == 0 || Checks.areEqual(parentPath, separator)) {
                                        fileName = filePath;
                                    } else {
                                        targetProvider = ErrorFactory.ensureDirectory(targetProvider, parentPath);
                                        fileName = filePath;
                                    }
                                } else {
                                    fileName = filePath;
                                }
                            }
                            // A shared root the zip lists no folder entry for is made (once) at the
                            // first file below it, as a listed one is, and the files go into it.
                            if (rootPath != null && !useCurrentDirectory && basePathProvider == destinationDocument) {
                                rootPath = rootPath.split("/")[0];
                                basePathProvider = destinationDocument.createDirectory(rootPath, true);
                                createdRootDocument = basePathProvider;
                                targetProvider = basePathProvider;
                            }
                            // The entry's folders are made before its file, whether the zip lists
                            // them or not; below a shared root made above, the path is taken
                            // from that root.
                            if (rootPath != null && basePathProvider != destinationDocument) {
                                fileName = ViewUtils.getPathPrefix(fileName, rootPath);
                            }
                            String folderPath = ViewUtils.getParentPath(fileName);
                            if (targetProvider != null && folderPath != null) {
                                targetProvider = ErrorFactory.ensureDirectory(targetProvider, folderPath);
                                fileName = ViewUtils.getFileName(fileName);
                            }
                            if (targetProvider != null) {
                                // An empty MIME type is passed; the stored type depends on
                                // createFile.
                                DocumentFileEntry entryFile = targetProvider.createFile("", fileName);
                                if (entryFile != null) {
                                    OutputStream outputStream = entryFile.openOutputStream();
                                    if (outputStream != null) {
                                        // Copies the current entry in 1 KB chunks until read
                                        // returns 0 or less, which marks the end of the entry.
                                        while (true) {
                                            int read = zipStream.read(buffer);
                                            if (read <= 0) {
                                                break;
                                            }
                                            outputStream.write(buffer, 0, read);
                                        }
                                    }
                                    com.google.android.exoplayer2.util.Util.closeQuietly(outputStream);
                                    if (useCurrentDirectory) {
                                        createdRootDocument = entryFile;
                                    }
                                }
                            }
                        }
                        entry = zipStream.getNextEntry();
                    }
                    zipWriteStream = zipStream;
                }
                if (zipWriteStream != null) {
                    try {
                        zipWriteStream.closeEntry();
                    } catch (Throwable e) {
                        ErrorLogger.log(e);
                    }
                }
                com.google.android.exoplayer2.util.Util.closeQuietly(zipWriteStream);
                com.google.android.exoplayer2.util.Util.closeQuietly(writeStream);
                // Only a folder or file that was actually created is copied into the parent node
                // and returned; otherwise the result is null.
                compressResult = createdRootDocument != null ? createdRootDocument.copyTo(sourceDirectory) : null;
            } else {
                errorFactory.getClass();
                Checks.checkNotNullParameter(context, "context");
                Checks.checkNotNullParameter(sourceDirectory, "parent");
                Checks.checkNotNullParameter(sourceFile, "file");

                DocumentFileEntry destinationDocument2 = ViewFinder.toDocumentFile(context, sourceDirectory);
                DocumentFileEntry sourceDocument2 = ViewFinder.toDocumentFile(context, sourceFile);
                // The archive takes the source's base name plus ".zip", for example "docs" becomes
                // "docs.zip"; a missing or empty name gives "archive.zip".
                String entryName = sourceDocument2.getName();
                String baseName2 = entryName == null ? null : ViewUtils.getBaseName(entryName);
                if (baseName2 != null && baseName2.length() != 0) {
                    baseName2 = baseName2 + ".zip";
                } else {
                    baseName2 = "archive.zip";
                }
                DocumentFileEntry archiveDocument2 = destinationDocument2.createFile("application/zip", baseName2);
                if (archiveDocument2 != null) {
                    OutputStream outputStream = archiveDocument2.openOutputStream();
                    Object archiveHandle = archiveDocument2.source;
                    int archiveType = archiveDocument2.mode;
                    ZipOutputStream zipWriteStream = null;
                    if (outputStream != null) {
                        try {
                            zipWriteStream = new ZipOutputStream(outputStream);
                            int entryWriteCount = 0;
                            // A FIFO queue gives breadth-first order, so each folder's entry is
                            // written before its children's.
                            ArrayList queue = new ArrayList();
                            queue.add(sourceDocument2);
                            // Breadth-first walk over the source tree
                            while (true) {
                                if (queue.isEmpty()) {
                                    break;
                                }
                                if (queue.isEmpty()) {
                                    throw new NoSuchElementException("List is empty.");
                                }
                                FileEntry currentDocument = (FileEntry) queue.remove(0);
                                boolean success;
                                // A failure on one entry is logged and the walk goes on with the
                                // remaining entries.
                                try {
                                    success = ErrorFactory.writeEntry(zipWriteStream, currentDocument);
                                } catch (Throwable e) {
                                    success = false;
                                    ErrorLogger.log(e);
                                }
                                if (success) {
                                    entryWriteCount++;
                                }
                                DocumentFileEntry currentFile = (DocumentFileEntry) currentDocument;
                                int entryType = currentFile.mode;
                                Object entryHandle = currentFile.source;
                                boolean isDirectory;
                                // Type 0 wraps a DocumentFile handle; any other type wraps a
                                // java.io.File.
                                switch (entryType) {
                                    case 0:
                                        isDirectory = ((DocumentFile) entryHandle).isDirectory();
                                        break;
                                    default:
                                        isDirectory = ((File) entryHandle).isDirectory();
                                        break;
                                }
                                if (isDirectory) {
                                    queue.addAll(currentDocument.listEntries());
                                }
                            }
                            // An archive with zero written entries counts as a failure.
                            if (entryWriteCount > 0) {
                                compressResult = archiveDocument2.copyTo(sourceDirectory);
                            } else {
                                compressResult = null;
                            }
                        } catch (Throwable e) {
                            compressResult = null;
                        }
                    } else {
                        compressResult = null;
                    }
                    // On failure the partly written archive is deleted, using whichever handle
                    // type it has.
                    if (compressResult == null) {
                        switch (archiveType) {
                            case 0:
                                ((DocumentFile) archiveHandle).delete();
                                break;
                            default:
                                ((File) archiveHandle).delete();
                                break;
                        }
                    }
                    com.google.android.exoplayer2.util.Util.closeQuietly(zipWriteStream);
                    com.google.android.exoplayer2.util.Util.closeQuietly(outputStream);
                } else {
                    compressResult = null;
                }
            }

            if (compressResult != null) {
                ViewFinder.notifyChanged(compressResult);
            }
            // A freshly created folder has its size cache marked valid and not stale.
            if (compressResult instanceof DirectoryNode) {
                DirectoryNode directoryFile3 = (DirectoryNode) compressResult;
                directoryFile3.getSizeCache().enabled = true;
                directoryFile3.getSizeCache().dirty = false;
            }
            CompressResult zipResult = new CompressResult(archive, compressResult);
            // The parent is refreshed and the image cache invalidated only when CompressResult reports
            // success.
            if (zipResult.success) {
                ViewFinder.notifyChanged(sourceDirectory);
                if (compressResult != null) {
                    ImageLoader.invalidateCache(compressResult, sourceDirectory);
                }
            }
            return new ZipResponse(zipRequest, zipResult);
        } catch (IOException failed) {
            // An archive or entry that cannot be read or written: the page reports the failed
            // extract (or compress) as it reports other failed operations.
            ErrorLogger.log(failed);
            ZipRequest zipRequest = (ZipRequest) payload;
            return new ZipResponse(zipRequest, new CompressResult(zipRequest.archive, null));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Whether path is root or lies below it, by whole '/' separated segments ("Ablage2" is not below "Ablage"). */
    private static boolean isBelow(String path, String root) {
        return (ViewUtils.getDirectoryPath(path) + "/").startsWith(ViewUtils.getDirectoryPath(root) + "/");
    }

    // Entry names that step up out of the extraction folder are skipped
    private static boolean hasParentSegment(String name) {
        for (String segment : name.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return true;
            }
        }
        return false;
    }

    // Rethrows checked exceptions of the zip streams without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
