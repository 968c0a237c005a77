/*
 * Outcome of creating a folder, carrying the created DirectoryNode. Success is whether one was
 * given, and a null request throws after the base flags are set.
 */
package media.result;

import app.file.request.NewFolderRequest;
import app.files.DirectoryNode;

import range.Checks;

public final class NewFolderResult extends ResultBase {

    public final NewFolderRequest request;
    public final DirectoryNode directory;

    public NewFolderResult(
        NewFolderRequest request,
        DirectoryNode directory
    ) {
        super((directory != null));
        Checks.checkNotNullParameter(request, "request");

        this.request = request;

        this.directory = directory;

    }

}
