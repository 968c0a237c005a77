/*
 * Input to OpenFileUseCase: the Context and FileOptions used for the copy, plus the
 * SimpleFileRequest whose file and destination decide whether progress is shown. Context and
 * options are checked non-null. fileFactory is read at once by OpenFileUseCase, so it must be set.
 * matches defers to Checks.areEqual.
 */
package app.file.request2;

import android.content.Context;

import app.file.request.SimpleFileRequest;
import app.filetask.FileOptions;
import app.usecase.RequestMatcher;
import range.Checks;

public final class FileOpenRequest implements RequestMatcher {
    public final Context context;
    public final FileOptions fileOptions;
    public final SimpleFileRequest fileFactory;

    public FileOpenRequest(Context context, FileOptions fileOptions, SimpleFileRequest simpleFileRequest) {
        Checks.checkParameterIsNotNull(context, "context");
        Checks.checkParameterIsNotNull(fileOptions, "fileOptions");
        this.context = context;
        this.fileOptions = fileOptions;
        this.fileFactory = simpleFileRequest;
    }

    @Override
    public final boolean matches(RequestMatcher other) {
        Checks.checkParameterIsNotNull(other, "other");
        return Checks.areEqual(this, other);
    }
}
