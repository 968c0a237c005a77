/*
 * Request value holding the FileOptions and a CompressRequest; only the FileOptions is checked for
 * null at construction.
 */
package app.file.request2;

import app.file.request.CompressRequest;
import app.filetask.FileOptions;
import app.usecase.RequestMatcher;
import range.Checks;

public final class ZipRequest implements RequestMatcher {

    public final FileOptions options;

    public final CompressRequest archive;

    public ZipRequest(FileOptions fileOptions, CompressRequest compressRequest) {
        Checks.checkNotNullParameter(fileOptions, "fileOptions");
        this.options = fileOptions;
        this.archive = compressRequest;
    }

    @Override // app.usecase.RequestMatcher
    public boolean matches(RequestMatcher other) {
        Checks.checkNotNullParameter(other, "other");
        return Checks.areEqual(this, other);
    }
}
