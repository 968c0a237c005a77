package app.file.request2;

import android.content.Context;

import app.file.request.DeleteRequest;
import app.file.result.DeleteInfo;
import app.files.DirectoryNode;
import app.files.DocumentBacked;
import app.files.ExternalFileNode;
import app.files.FileNode;
import app.filetask.FileOptions;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import document.DocumentFileUtils;
import errors.ErrorLogger;
import images.ImageLoader;
import range.Checks;
import tasks.FileUtils;
import views.ViewFinder;

/**
 * Deletes the requested file and, on success, refreshes the parent folder and notifies listeners
 * of the removal.
 */
public final class PrepareFileUseCase extends FileUtils {
    @Override
    public final Event execute(RequestMatcher requestValue, UseCaseRunner publishProgress) {
        Checks.checkParameterIsNotNull(requestValue, "requestValue");
        Checks.checkParameterIsNotNull(publishProgress, "publishProgress");
        ProbeRequest probeRequest = (ProbeRequest) requestValue;
        FileOptions fileOptions = probeRequest.fileOptions;
        Context context = probeRequest.context;
        Checks.checkParameterIsNotNull(context, "context");
        DeleteRequest request = probeRequest.request;
        Checks.checkParameterIsNotNull(request, "request");
        FileNode file = request.file;
        DeleteInfo deleteInfo;
        // Document-backed files are deleted through their document, external files through the
        // configured external handler, and everything else through a document built from the plain
        // path.
        if (file instanceof DocumentBacked) {
            DocumentBacked documentFile = (DocumentBacked) file;
            Checks.checkParameterIsNotNull(documentFile, "file");
            boolean deleted = com.bumptech.glide.d_2.t(context, documentFile.getDocumentFile());
            deleteInfo = new DeleteInfo(request, deleted);
        } else if (file instanceof ExternalFileNode) {
            ExternalFileNode externalFile = (ExternalFileNode) file;
            deleteInfo = fileOptions.externalHandler.delete(context, request, externalFile);
        } else {
            Checks.checkParameterIsNotNull(file, "file");
            boolean deleted = com.bumptech.glide.d_2.t(context, DocumentFileUtils.fromFile(file.getPath()));
            deleteInfo = new DeleteInfo(request, deleted);
        }
        // The parent folder is only refreshed and notified when the delete succeeded and a parent
        // is known.
        if (deleteInfo.success) {
            DirectoryNode parent = request.parent;
            if (parent != null) {
                try {
                    ViewFinder.invalidate(parent);
                } catch (IllegalStateException e) {
                    // the parent could not be refreshed; the deletion still counts
                }
            }
            // A failure while notifying is reported but never turns a successful delete into a
            // failure.
            if (parent != null) {
                try {
                    ImageLoader.notifyRemoved(file, parent);
                } catch (Throwable e) {
                    ErrorLogger.report(e);
                }
            }
        }
        // The result wraps the delete info even when the delete failed, so callers must check its
        // success flag.
        return new PrepareResult(probeRequest, deleteInfo);
    }
}
