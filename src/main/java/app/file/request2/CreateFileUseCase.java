/*
 * Creates an empty file in the folder named by the NewEmptyFileRequest inside a FileDeleteRequest,
 * and returns the outcome wrapped in a FileDeleteResult. A DocumentFolderNode supplies its own
 * DocumentFile. Any other DirectoryNode is wrapped with DocumentFile.fromFile around its
 * java.io.File. In both paths ViewFinder.uniqueName picks the name before createFile is called.
 */
package app.file.request2;

import app.file.request.NewEmptyFileRequest;
import media.result.NewEmptyFileResult;
import app.files.DirectoryNode;
import app.files.DocumentFolderNode;
import app.files.FileNode;
import app.files.factory.NodeFactory;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import androidx.documentfile.provider.DocumentFile;
import app.imaging.ImageLoader;
import range.Checks;
import usecase.UseCase;
import app.fileops.ViewFinder;
import java.io.File;

public final class CreateFileUseCase extends UseCase {
    @Override
    public final Event execute(RequestMatcher requestValue, UseCaseRunner publishProgress) {
        Checks.checkParameterIsNotNull(requestValue, "requestValue");
        Checks.checkParameterIsNotNull(publishProgress, "publishProgress");
        // The cast throws ClassCastException for any other RequestMatcher, so only
        // FileDeleteRequest may be routed here.
        FileDeleteRequest fileDeleteRequest = (FileDeleteRequest) requestValue;
        NewEmptyFileRequest request = fileDeleteRequest.fileDeleteInfo;
        Checks.checkParameterIsNotNull(request, "request");
        DirectoryNode folder = request.parent;
        // Stays null when createFile returns null, and that null is still handed to
        // NewEmptyFileResult.
        FileNode created = null;
        String name = request.name;
        if (folder instanceof DocumentFolderNode) {
            DocumentFolderNode documentFolder = (DocumentFolderNode) folder;
            Checks.checkParameterIsNotNull(documentFolder, "dir");
            Checks.checkParameterIsNotNull(name, "name");
            DocumentFile document = documentFolder.getDocument();
            DocumentFile createdDocument = document.createFile("", ViewFinder.uniqueName(document, name, false));
            if (createdDocument != null) {
                created = NodeFactory.fromDocument(documentFolder, createdDocument, false);
            }
        } else {
            Checks.checkParameterIsNotNull(folder, "dir");
            Checks.checkParameterIsNotNull(name, "name");
            String uniqueName = ViewFinder.uniqueName(DocumentFile.fromFile(folder.getFile()), name, false);
            if (DocumentFile.fromFile(folder.getFile()).createFile("", uniqueName) != null) {
                // The node is built from the folder's File plus uniqueName, not from the
                // DocumentFile that createFile returned. The name given to createFile and the
                // node's path must therefore match.
                created = NodeFactory.fromFile(folder, new File(folder.getFile(), uniqueName), false);
            }
        }
        if (created != null) {
            // The new node is invalidated whenever one was built. The parent folder is
            // invalidated, and ImageLoader told, only when the result reports success.
            ViewFinder.invalidate(created);
        }
        NewEmptyFileResult fileNameInfo = new NewEmptyFileResult(request, created);
        // success is worked out inside NewEmptyFileResult, not in this method.
        if (fileNameInfo.success) {
            ViewFinder.invalidate(folder);
            if (created != null) {
                ImageLoader.notifyCreated(created, folder);
            }
        }
        return new FileDeleteResult(fileDeleteRequest, fileNameInfo);
    }
}
