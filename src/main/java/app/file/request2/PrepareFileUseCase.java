/*
 * Handles a ProbeRequest by acting on the DeleteRequest's file through one of three paths, then
 * refreshes the parent on success. DocumentBacked files pass their DocumentFile to d_2.t.
 * MediaItem files go to fileOptions.externalHandler. Any other FileNode is wrapped with
 * DocumentFile.fromFile first. The tests run in that order, so a node that is both DocumentBacked
 * and a MediaItem takes the first path.
 */
package app.file.request2;

import android.content.Context;

import app.file.request.DeleteRequest;
import media.result.DeleteResult;
import app.files.DirectoryNode;
import app.files.DocumentBacked;
import app.files.MediaItem;
import app.files.FileNode;
import app.filetask.FileOptions;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import androidx.documentfile.provider.DocumentFile;
import app.logging.ErrorLogger;
import app.imaging.ImageLoader;
import range.Checks;
import usecase.UseCase;
import app.fileops.ViewFinder;

public final class PrepareFileUseCase extends UseCase {
    @Override
    public final Event execute(RequestMatcher requestValue, UseCaseRunner publishProgress) {
        Checks.checkParameterIsNotNull(requestValue, "requestValue");
        Checks.checkParameterIsNotNull(publishProgress, "publishProgress");
        ProbeRequest probeRequest = (ProbeRequest) requestValue;
        FileOptions fileOptions = probeRequest.options;
        Context context = probeRequest.context;
        Checks.checkParameterIsNotNull(context, "context");
        DeleteRequest request = probeRequest.target;
        Checks.checkParameterIsNotNull(request, "request");
        FileNode file = request.file;
        DeleteResult deleteInfo;
        if (file instanceof DocumentBacked) {
            DocumentBacked documentFile = (DocumentBacked) file;
            Checks.checkParameterIsNotNull(documentFile, "file");
            // The boolean from d_2.t goes into DeleteResult together with the request.
            boolean deleted = com.bumptech.glide.d_2.t(context, documentFile.getDocument());
            deleteInfo = new DeleteResult(request, deleted);
        } else if (file instanceof MediaItem) {
            MediaItem externalFile = (MediaItem) file;
            // The DeleteResult comes straight from the handler, so its success is whatever the
            // handler sets.
            deleteInfo = fileOptions.externalHandler.run(context, request, externalFile);
        } else {
            Checks.checkParameterIsNotNull(file, "file");
            boolean deleted = com.bumptech.glide.d_2.t(context, DocumentFile.fromFile(file.getFile()));
            deleteInfo = new DeleteResult(request, deleted);
        }
        // On failure nothing is refreshed or announced, and a null parent skips both steps.
        if (deleteInfo.success) {
            DirectoryNode parent = request.parent;
            if (parent != null) {
                try {
                    // An IllegalStateException here is dropped so the notification below still
                    // runs.
                    ViewFinder.invalidate(parent);
                } catch (IllegalStateException e) {
                    // the parent could not be refreshed; the deletion still counts
                }
            }
            if (parent != null) {
                try {
                    ImageLoader.notifyRemoved(file, parent);
                } catch (Throwable e) {
                    // Any Throwable from notifyRemoved is logged rather than thrown, so the result
                    // is still returned.
                    ErrorLogger.log(e);
                }
            }
        }
        return new PrepareResult(probeRequest, deleteInfo);
    }
}
