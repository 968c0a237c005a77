/*
 * Request matcher holding a context and a raw list. The context is required, but the list is
 * stored as given and may be null.
 */
package app.file.storage;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.usecase.RequestMatcher;
import range.Checks;

/**
 * Request carrying a context and a list.
 */
public final class StorageList implements RequestMatcher {
    public final Context context;
    public final List storageList;

    public StorageList(Context context, ArrayList storageList) {
        Checks.checkNotNull(context, "context");
        this.context = context;
        this.storageList = storageList;
    }

    /**
     * Matching follows the same Checks.areEqual rule as the other storage requests.
     */
    @Override
    public final boolean matches(RequestMatcher other) {
        Checks.checkNotNull(other, "other");
        return Checks.areEqual(this, other);
    }
}
