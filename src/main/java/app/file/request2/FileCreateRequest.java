/*
 * Request pairing an Android Context with the ImageInfoHolder to work on, both checked non-null.
 * matches hands the comparison to Checks.areEqual with this and the other request; the class
 * declares no equals of its own.
 */
package app.file.request2;

import android.content.Context;

import app.files.ImageInfoHolder;
import app.usecase.RequestMatcher;
import range.Checks;

public final class FileCreateRequest implements RequestMatcher {
    public final Context context;
    public final ImageInfoHolder file;

    public FileCreateRequest(Context context, ImageInfoHolder imageInfoHolder) {
        Checks.checkParameterIsNotNull(context, "context");
        Checks.checkParameterIsNotNull(imageInfoHolder, "file");
        this.context = context;
        this.file = imageInfoHolder;
    }

    @Override
    public final boolean matches(RequestMatcher other) {
        Checks.checkParameterIsNotNull(other, "other");
        return Checks.areEqual(this, other);
    }
}
