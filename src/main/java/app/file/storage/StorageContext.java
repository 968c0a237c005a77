/*
 * Request matcher bundling a context, the shared storage root and the system StorageManager, all
 * required at construction.
 */
package app.file.storage;

import android.content.Context;
import android.os.storage.StorageManager;

import app.storage.SharedStorageRoot;
import app.usecase.RequestMatcher;
import range.Checks;

/**
 * Request carrying a context, the shared storage root and the {@link StorageManager}.
 */
public final class StorageContext implements RequestMatcher {
    public final Context context;
    public final SharedStorageRoot allStorage;
    public final StorageManager storageManager;

    public StorageContext(Context context, SharedStorageRoot allStorage, StorageManager storageManager) {
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(allStorage, "allStorage");
        Checks.checkNotNull(storageManager, "storageManager");

        this.context = context;
        this.allStorage = allStorage;
        this.storageManager = storageManager;
    }

    /**
     * Rejects a null other, then defers to Checks.areEqual. This class defines no equals, so
     * Object.equals treats separate instances with identical fields as different.
     */
    @Override
    public final boolean matches(RequestMatcher other) {
        Checks.checkNotNull(other, "other");
        return Checks.areEqual(this, other);
    }
}
