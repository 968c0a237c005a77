/*
 * Request handed to ExtensionUseCase: the FileOptions that performs the rename and the
 * ToggleHiddenRequest naming the file to hide or unhide.
 */
package app.file.request2;

import app.file.request.ToggleHiddenRequest;
import app.filetask.FileOptions;
import app.usecase.RequestMatcher;
import range.Checks;

public final class ExtensionRequest implements RequestMatcher {

    public final FileOptions options;

    public final ToggleHiddenRequest target;

    /**
     * Only fileOptions is checked here; a null toggleHiddenRequest is accepted and fails later,
     * when ExtensionUseCase checks it.
     */
    public ExtensionRequest(FileOptions fileOptions, ToggleHiddenRequest toggleHiddenRequest) {
        Checks.checkNotNullParameter(fileOptions, "fileOptions");
        this.options = fileOptions;
        this.target = toggleHiddenRequest;
    }

    @Override // app.usecase.RequestMatcher
    public boolean matches(RequestMatcher other) {
        Checks.checkNotNullParameter(other, "other");
        return Checks.areEqual(this, other);
    }
}
