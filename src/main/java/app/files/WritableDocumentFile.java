/*
 * Non-directory node backed by a DocumentFile that carries a replaceable Metadata value, null
 * until setMeta is called, and its own change tracker bound to this instance.
 */
package app.files;

import java.io.File;

import range.Checks;


import filemeta.ChildHelper;
import filemeta.Metadata;

public final class WritableDocumentFile extends BaseDocumentFile implements ImageInfoHolder {
    public final ChildHelper notifier;

    public Metadata metadata;

    @Override
    public final Metadata getMeta() {
        return metadata;
    }

    @Override
    public final ChildHelper getChangeTracker() {
        return this.notifier;
    }

    @Override
    public final void setMeta(Metadata metadata) {
        this.metadata = metadata;
    }

    public WritableDocumentFile(androidx.documentfile.provider.DocumentFile document, File file) {
        super(document, file);
        // The null check on document repeats one BaseDocumentFile already made, so it cannot fail
        // here.
        this.notifier = new ChildHelper(this);
        Checks.checkParameterIsNotNull(document, "document");
    }
}
