/*
 * Rebuilds a relative folder path, then copies the source file into the folder it ends at, with
 * the staged progress reporting used by OpenFileUseCase. ImageLoader.resolveRelativePath yields a
 * path string from the request's parent and current folders. The ViewUtils prefix and suffix
 * helpers trim that string. Each part is then created in turn with FileOptions.createFolder,
 * starting from the request's other folder. The copy runs through FileOptions.copy with a
 * SimpleFileRequest of source, parent and destination.
 */
package app.file.request2;

import app.file.request.DefaultDestinationRequest;
import app.file.request.NewFolderRequest;
import app.file.request.SimpleFileRequest;
import media.result.NewFolderResult;
import media.result.DefaultDestinationResult;
import media.result.SimpleFileResult;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.filetask.FileOptions;
import app.timing.Counter;
import app.timing.TimeSpan;
import app.timing.TimeUnit2;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import androidx.emoji2.text.w_2;
import app.imaging.ImageLoader;
import kotlin.jvm.internal.Ref.ObjectRef;
import java.io.File;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import range.Checks;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;
import usecase.UseCase;
import app.paths.ViewUtils;
import util.task.DelayedPoster;
import app.fileops.ViewFinder;

public final class ScanFolderUseCase extends UseCase {
    @Override
    public final Event execute(RequestMatcher requestValue, UseCaseRunner publishProgress) {
        Checks.checkParameterIsNotNull(requestValue, "requestValue");
        Checks.checkParameterIsNotNull(publishProgress, "publishProgress");
        FolderScanRequest folderScanRequest = (FolderScanRequest) requestValue;
        DefaultDestinationRequest defaultDestinationRequest = folderScanRequest.folderFactory;
        DirectoryNode parent = defaultDestinationRequest.parent;
        String relativePath = ImageLoader.resolveRelativePath(parent, defaultDestinationRequest.current);
        FileOptions fileOptions = folderScanRequest.fileOptions;
        DirectoryNode directoryNode = null;
        // A null path, or a null from getPathPrefix, leaves directoryNode null, so the else branch
        // returns a result with nothing copied.
        if (relativePath != null) {
            String separator = File.separator;
            Checks.checkNotNullExpressionValue(separator, "separator");
            String trimmed = ViewUtils.getPathPrefix(relativePath, separator);
            if (trimmed != null) {
                // false and 0 are the ignoreCase and limit arguments, giving a case-sensitive
                // split with no limit. Empty parts from doubled or edge separators are kept here
                // and skipped below.
                Sequence parts = StringsKt.splitToSequence(ViewUtils.getPathSuffix(trimmed, separator), new String[]{separator}, false, 0);
                Iterator iterator = parts.iterator();
                // Starting from other means a path with only empty parts ends at other itself.
                DirectoryNode directoryNode2 = directoryNode = defaultDestinationRequest.other;
                // resolve the path one folder at a time; any failed step leaves no destination
                while (iterator.hasNext()) {
                    String str = (String) iterator.next();
                    // Example with parts "Photos" and "Trips": createFolder(other, "Photos") runs,
                    // then "Trips" is created in its result. If the first call fails, both nodes
                    // become null and "Trips" is skipped.
                    if (directoryNode2 != null && str.length() != 0) {
                        NewFolderResult c = fileOptions.createFolder(new NewFolderRequest(directoryNode2, str, false));
                        directoryNode2 = c.success ? c.directory : null;
                        directoryNode = directoryNode2;
                    }
                }
            }
        }
        DefaultDestinationResult folderEntry;
        if (directoryNode != null) {
            // Set before any progress event is built, so the DefaultDestinationResult objects
            // below already hold a request naming the destination.
            defaultDestinationRequest.targetDirectory = directoryNode;
            FileNode source = defaultDestinationRequest.file;
            boolean showProgress = ViewFinder.needsProgress(source, directoryNode);
            ObjectRef objectRef = new ObjectRef();
            objectRef.element = new TimeSpan();
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            DelayedPoster delayedPoster;
            if (showProgress) {
                w_2 w_2Var = new w_2(0);
                ObjectRef objectRef2 = new ObjectRef();
                objectRef2.element = new FolderScanResult(folderScanRequest, new DefaultDestinationResult(defaultDestinationRequest), (TimeSpan) objectRef.element);
                ((TimeSpan) objectRef.element).unit = TimeUnit2.MINUTES;
                publishProgress.postResponse((Event) objectRef2.element);
                // This fresh HOURS-tagged TimeSpan is the one the mode 1 collector and poller
                // write while counting and copying.
                objectRef.element = new TimeSpan();
                ((TimeSpan) objectRef.element).unit = TimeUnit2.HOURS;
                objectRef2.element = new FolderScanResult(folderScanRequest, new DefaultDestinationResult(defaultDestinationRequest), (TimeSpan) objectRef.element);
                Counter counter = ViewFinder.countItems(source, new ProgressCollector(objectRef, w_2Var, publishProgress, objectRef2, 1));
                ((TimeSpan) objectRef.element).seconds = counter.amount;
                delayedPoster = new DelayedPoster(new ProgressPoller(atomicBoolean, objectRef, publishProgress, objectRef2, 1));
                delayedPoster.post();
            } else {
                delayedPoster = null;
            }
            // parent is passed as the middle SimpleFileRequest argument, between source and the
            // resolved destination.
            SimpleFileResult b2 = fileOptions.copy(folderScanRequest.context, new SimpleFileRequest(source, parent, directoryNode));
            defaultDestinationRequest.targetDirectory = directoryNode;
            // success comes from the copy result, not from folder creation.
            folderEntry = new DefaultDestinationResult(defaultDestinationRequest, b2.file, b2.success);
            TimeSpan timeSpan = new TimeSpan();
            timeSpan.copyFrom((TimeSpan) objectRef.element);
            // minutes is set to the total so the final posted event reads as complete.
            timeSpan.minutes = timeSpan.seconds;
            timeSpan.unit = TimeUnit2.DAYS;
            FolderScanResult folderScanResult2 = new FolderScanResult(folderScanRequest, folderEntry, timeSpan);
            if (showProgress) {
                if (delayedPoster != null) {
                    delayedPoster.restart();
                }
                // Set after restart and before the final post, so any poll that runs after this
                // point posts nothing.
                atomicBoolean.set(true);
                publishProgress.postResponse(folderScanResult2);
            }
        } else {
            folderEntry = new DefaultDestinationResult(defaultDestinationRequest);
        }
        // The returned result carries null progress, unlike the final event posted above, which
        // holds the DAYS-tagged TimeSpan.
        return new FolderScanResult(folderScanRequest, folderEntry, null);
    }
}
