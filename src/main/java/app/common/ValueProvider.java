/*
 * Resolver whose resolve switches on kind; only kind 6 is handled here.
 */
package app.common;

import app.filebrowser.FileItem;
import resolve.FileResolver;

/**
 * The small resolvers of the home rows under one type; kind tells them apart. Kind 6 resolves a
 * folder row (the owner it was made for) to its folder's file.
 */
public final class ValueProvider implements FileResolver {
    public final int kind;
    public final Object owner;

    public ValueProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object resolve(Object source) {
        if (kind == 6) {
            // A null source falls back to owner. Either one must be a FileItem row, and the result
            // is the file of that row's folder.
            return ((FileItem) (source != null ? source : owner)).folder.file;
        }
        // Other kinds fail when resolve runs, not at construction.
        throw new IllegalArgumentException("no resolver of kind " + kind);
    }
}
