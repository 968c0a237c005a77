/*
 * Request matcher carrying a context and the shared storage root, both passed through
 * Checks.checkNotNull before being stored.
 */
package app.file.storage;

import android.content.Context;

import app.storage.SharedStorageRoot;
import app.usecase.RequestMatcher;
import range.Checks;

/**
 * Request carrying a context and the shared storage root.
 */
public final class StorageLookup implements RequestMatcher {
    public final Context context;
    public final SharedStorageRoot allStorage;

    public StorageLookup(Context context, SharedStorageRoot allStorage) {
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(allStorage, "allStorage");

        this.context = context;
        this.allStorage = allStorage;
    }

    /**
     * A null argument is rejected first; otherwise the result comes from Checks.areEqual on this
     * and other. With no equals defined here, two separately built lookups differ under
     * Object.equals.
     */
    @Override
    public final boolean matches(RequestMatcher other) {
        Checks.checkNotNull(other, "other");
        return Checks.areEqual(this, other);
    }
}
