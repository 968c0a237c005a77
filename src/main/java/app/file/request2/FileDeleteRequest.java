/*
 * Request carrying FileOptions and a NewEmptyFileRequest; CreateFileUseCase reads fileDeleteInfo
 * as the file to create. Only fileOptions is null-checked here. matches defers to Checks.areEqual.
 */
package app.file.request2;

import app.file.request.NewEmptyFileRequest;
import app.filetask.FileOptions;
import app.usecase.RequestMatcher;
import range.Checks;

public final class FileDeleteRequest implements RequestMatcher {
    public final FileOptions fileOptions;
    public final NewEmptyFileRequest fileDeleteInfo;

    public FileDeleteRequest(FileOptions fileOptions, NewEmptyFileRequest newEmptyFileRequest) {
        Checks.checkParameterIsNotNull(fileOptions, "fileOptions");
        this.fileOptions = fileOptions;
        this.fileDeleteInfo = newEmptyFileRequest;
    }

    @Override
    public final boolean matches(RequestMatcher other) {
        Checks.checkParameterIsNotNull(other, "other");
        return Checks.areEqual(this, other);
    }
}
