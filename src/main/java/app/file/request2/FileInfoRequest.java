/*
 * Request for one FileNode; the constructor accepts null. matches defers to Checks.areEqual on
 * this and the other request.
 */
package app.file.request2;

import app.files.FileNode;
import app.usecase.RequestMatcher;
import range.Checks;

public class FileInfoRequest implements RequestMatcher {
    public final FileNode file;

    public FileInfoRequest(FileNode file) {
        this.file = file;
    }

    @Override
    public final boolean matches(RequestMatcher other) {
        Checks.checkParameterIsNotNull(other, "other");
        return Checks.areEqual(this, other);
    }
}
