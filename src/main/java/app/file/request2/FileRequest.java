/*
 * Request wrapping a StorageRootInfo, which is stored without a null check; matches rejects a null
 * other and otherwise defers to Checks.areEqual on both requests.
 */
package app.file.request2;

import app.storage.StorageRootInfo;
import app.usecase.RequestMatcher;
import range.Checks;

public final class FileRequest implements RequestMatcher {

    public final StorageRootInfo file;

    public FileRequest(StorageRootInfo storageRootInfo) {
        this.file = storageRootInfo;
    }

    @Override // app.usecase.RequestMatcher
    public boolean matches(RequestMatcher other) {
        Checks.checkNotNullParameter(other, "other");
        return Checks.areEqual(this, other);
    }
}
