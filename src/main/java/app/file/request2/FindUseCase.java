/*
 * Copies a file into another storage root while rebuilding its folder path there. The file's path
 * relative to its current root is split on File.separator, the last segment is dropped, and each
 * remaining folder is created in turn under the request's other directory. Once the deepest folder
 * exists, the request's parent is set to it, the response is posted before and after
 * FileOptions.copy, and the copied file goes into a CopyToStorageResult. If any folder step fails,
 * nothing is copied and the result has a null file.
 */
package app.file.request2;

import kotlin.collections.CollectionsKt;
import app.file.request.CopyRequest;
import app.file.request.CopyToStorageRequest;
import app.file.request.NewFolderRequest;
import media.result.NewFolderResult;
import media.result.CopyToStorageResult;
import media.result.CopyResult;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.imaging.ImageLoader;
import app.paths.ViewUtils;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;
import app.storage.StorageRootInfo;
import usecase.UseCase;
import app.timing.TimeSpan;
import app.timing.TimeUnit2;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import range.Checks;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FindUseCase extends UseCase {

    @Override // usecase.UseCase
    public Event execute(RequestMatcher payload, UseCaseRunner responseHandler) {
        FindRequest findRequest = (FindRequest) payload;
        Checks.checkNotNullParameter(findRequest, "requestValue");
        Checks.checkNotNullParameter(responseHandler, "publishProgress");
        CopyToStorageRequest copyToStorageRequest = findRequest.target;
        StorageRootInfo storageRootInfo = copyToStorageRequest.current;
        FileNode fileNode = copyToStorageRequest.file;
        // A null relative path, or a null prefix from ViewUtils, leaves the segment list empty.
        String relativePath = ImageLoader.resolveRelativePath(fileNode, storageRootInfo);

        ArrayList<String> pathSegments = new ArrayList();
        if (relativePath != null) {
            String separator = File.separator;
            Checks.checkNotNullExpressionValue(separator, "separator");
            String pathPrefix = ViewUtils.getPathPrefix(relativePath, separator);
            if (pathPrefix != null) {
                String pathSuffix = ViewUtils.getPathSuffix(pathPrefix, separator);
                // ignoreCase is false and limit 0 means no limit; empty pieces between doubled
                // separators are kept, and the folder loop skips them.
                Sequence split = StringsKt.splitToSequence(pathSuffix, new String[]{separator}, false, 0);
                Iterator it = split.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    String validatedPath = (String) next;
                    pathSegments.add(validatedPath);
                }
            }
        }
        // The last segment is the file itself
        if (!pathSegments.isEmpty()) {
            if (pathSegments.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // For segments [Music, Album, song.mp3] this leaves [Music, Album].
            pathSegments.remove(CollectionsKt.getLastIndex(pathSegments));
        }
        Iterator<String> segmentIterator = pathSegments.iterator();
        DirectoryNode currentParent = copyToStorageRequest.other;
        DirectoryNode findResult = currentParent;
        // Each step creates a folder under the current parent: from root R, Music gives D1 and
        // Album under D1 gives D2, so findResult is D2. If a step fails or returns no directory,
        // both values become null and every later segment is skipped, leaving findResult null.
        while (segmentIterator.hasNext()) {
            String segment = segmentIterator.next();
            // Empty segments leave the parent unchanged.
            if (currentParent != null && segment.length() != 0) {
                NewFolderResult createResult = findRequest.options.createFolder(new NewFolderRequest(currentParent, segment, false));
                if (createResult.success) {
                    findResult = createResult.directory;
                    if (findResult != null) {
                        currentParent = findResult;
                        continue;
                    }
                }
                currentParent = null;
                findResult = null;
            }
        }
        FindResponse findResponse = new FindResponse(findRequest);
        CopyToStorageResult findResult2;
        // The copy runs only when the deepest folder exists; with no folder segments it is the other root.
        if (findResult != null) {
            // The resolved folder is written back into the shared request before the copy starts.
            copyToStorageRequest.parent = findResult;
            TimeSpan spanCopy = new TimeSpan();
            TimeUnit2 minutesUnit = TimeUnit2.MINUTES;
            spanCopy.unit = minutesUnit;
            findResponse.progress = spanCopy;
            // The first post carries the span with unit MINUTES and no result yet.
            responseHandler.postResponse(findResponse);
            androidx.emoji2.text.w_2 counterCopy = new androidx.emoji2.text.w_2(0);
            CopyRequest copyRequest = new CopyRequest(fileNode, findResult);
            // The collector is given the same span and response that are posted here, together
            // with the new w_2 and the runner.
            ProgressCollector taskCollector = new ProgressCollector(spanCopy, findResponse, counterCopy, responseHandler);
            CopyResult processResult = findRequest.options.copy(findRequest.context, copyRequest, taskCollector);
            TimeUnit2 daysUnit = TimeUnit2.DAYS;
            // After the copy returns, the unit switches to DAYS and the response is posted again
            // before result is set.
            spanCopy.unit = daysUnit;
            findResponse.progress = spanCopy;
            responseHandler.postResponse(findResponse);
            findResult2 = new CopyToStorageResult(copyToStorageRequest, processResult.file);
        } else {
            findResult2 = new CopyToStorageResult(copyToStorageRequest, null);
        }
        findResponse.result = findResult2;
        return findResponse;
    }
}
