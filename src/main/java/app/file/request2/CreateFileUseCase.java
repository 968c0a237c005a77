package app.file.request2;

import app.file.request.NewEmptyFileRequest;
import app.file.result.FileNameInfo;
import app.files.DirectoryNode;
import app.files.DocumentFolderNode;
import app.files.FileNode;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import document.DocumentFileUtils;
import images.ImageLoader;
import range.Checks;
import tasks.FileUtils;
import views.ViewFinder;
import java.io.File;

/**
 * Creates an empty file with a unique name in the folder and refreshes views on success.
 */
public final class CreateFileUseCase extends FileUtils {
    @Override
    public final Event execute(RequestMatcher requestValue, UseCaseRunner publishProgress) {
        Checks.checkParameterIsNotNull(requestValue, "requestValue");
        Checks.checkParameterIsNotNull(publishProgress, "publishProgress");
        FileDeleteRequest fileDeleteRequest = (FileDeleteRequest) requestValue;
        NewEmptyFileRequest request = fileDeleteRequest.fileDeleteInfo;
        Checks.checkParameterIsNotNull(request, "request");
        DirectoryNode folder = request.folder;
        FileNode created = null;
        String name = request.name;
        if (folder instanceof DocumentFolderNode) {
            DocumentFolderNode documentFolder = (DocumentFolderNode) folder;
            Checks.checkParameterIsNotNull(documentFolder, "dir");
            Checks.checkParameterIsNotNull(name, "name");
            DocumentFileUtils document = documentFolder.getDocumentFile();
            // A unique name avoids overwriting an existing file; a null document means the
            // creation failed and nothing is created.
            DocumentFileUtils createdDocument = document.createFile("", ViewFinder.uniqueName(document, name, false));
            if (createdDocument != null) {
                created = ImageLoader.wrapDocument(documentFolder, createdDocument, false);
            }
        } else {
            Checks.checkParameterIsNotNull(folder, "dir");
            Checks.checkParameterIsNotNull(name, "name");
            String uniqueName = ViewFinder.uniqueName(DocumentFileUtils.fromFile(folder.getPath()), name, false);
            if (DocumentFileUtils.fromFile(folder.getPath()).createFile("", uniqueName) != null) {
                created = ImageLoader.wrapFile(folder, new File(folder.getPath(), uniqueName), false);
            }
        }
        if (created != null) {
            ViewFinder.invalidate(created);
        }
        // The result is built even when creation failed, so callers must check success.
        FileNameInfo fileNameInfo = new FileNameInfo(request, created);
        if (fileNameInfo.success) {
            ViewFinder.invalidate(folder);
            if (created != null) {
                ImageLoader.notifyCreated(created, folder);
            }
        }
        return new FileDeleteResult(fileDeleteRequest, fileNameInfo);
    }
}
