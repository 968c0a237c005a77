/*
 * A document-tree storage root that owns its change tracker, name cache, size cache and usage
 * tracker, each built with this root and returned by its getter. It restores access from persisted
 * grants: the caller passes the persisted UriPermission list, and the first entry accepted by
 * c_2.E against rootFile is opened as a tree. Only a tree that still exists is stored into
 * document, so later getDocument calls succeed.
 */
package app.storage;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;
import compat.VersionCheck;
import range.Checks;

public final class DocumentTreeStorage extends DocumentStorage {

    public DocumentTreeStorage(File file) {
        super(file);
        Checks.checkNotNullParameter(file, "file");

    }

    /**
     * Built once at construction; getChangeTracker returns this same instance on every call, and
     * likewise for the other three helpers.
     */
    public final ChildHelper docOps = new ChildHelper(this);

    public final ChildCache storageOps = new ChildCache(this);
    public final UsageTracker resolver = new UsageTracker(this);

    public final EntryCache indexer = new EntryCache(this);

    
    @Override
    public final UsageTracker getResolver() {
        return this.resolver;
    }

    @Override
    public final boolean loadPermission(final Context context, final List permissions) {
        UriPermission permission = null;
        Iterator iterator = permissions.iterator();
        // Find the persisted permission whose tree uri covers this root.
        while(iterator.hasNext()) {
            UriPermission candidate = (UriPermission)iterator.next();
            Checks.checkNotNullParameter(candidate, "<this>");
            Checks.checkNotNullParameter(this.rootFile, "file");
            // On SDK levels below 19 no candidate is examined, so permission stays null and the
            // method returns false.
            if (VersionCheck.isAtLeast(19)) {

                Uri uri = candidate.getUri();
                Checks.checkNotNullExpressionValue(uri, "getUri(...)");
                if (com.bumptech.glide.c_2.E(uri, this.rootFile)) {
                    permission = candidate;
                    // Stops at the first match; later permissions in the list are ignored even if
                    // they also match.
                    break;
                }
            }
        }
        androidx.documentfile.provider.DocumentFile doc = permission != null ? androidx.documentfile.provider.DocumentFile.fromTreeUri(context, permission.getUri()) : null;

        // A matching grant whose tree no longer exists leaves document unchanged and yields false.
        if (doc != null && doc.exists()) {

            this.document = doc;
            return true;
        }

        return false;
    }

    @Override
    public final ChildCache getNameCache() {
        return this.storageOps;
    }

    @Override
    public final EntryCache getSizeCache() {
        return this.indexer;
    }

    @Override
    public final ChildHelper getChangeTracker() {
        return this.docOps;
    }

}
