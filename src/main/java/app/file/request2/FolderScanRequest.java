/*
 * Input to ScanFolderUseCase: the Context and FileOptions used to create folders and copy, plus
 * the DefaultDestinationRequest with the source, the base folders and the path. Context and
 * options are checked non-null. folderFactory is read at once, so it must be set.
 */
package app.file.request2;

import android.content.Context;

import app.file.request.DefaultDestinationRequest;
import app.filetask.FileOptions;
import app.usecase.RequestMatcher;
import range.Checks;

public final class FolderScanRequest implements RequestMatcher {
    public final Context context;
    public final FileOptions fileOptions;
    public final DefaultDestinationRequest folderFactory;

    public FolderScanRequest(Context context, FileOptions fileOptions, DefaultDestinationRequest defaultDestinationRequest) {
        Checks.checkParameterIsNotNull(context, "context");
        Checks.checkParameterIsNotNull(fileOptions, "fileOptions");
        this.context = context;
        this.fileOptions = fileOptions;
        this.folderFactory = defaultDestinationRequest;
    }

    @Override
    public final boolean matches(RequestMatcher other) {
        Checks.checkParameterIsNotNull(other, "other");
        return Checks.areEqual(this, other);
    }
}
