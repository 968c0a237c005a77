package app.grid;

import app.files.FileNode;

import fileutil.ViewFinder;

import resolve.FileResolver;

public final class FileRef {
    public final FileNode file;

    public boolean selected;
    public String name;

    /**
     * The resolver's result is cast straight to FileNode, so a source that resolves to anything
     * else throws ClassCastException here.
     */
    public FileRef(Object source, FileResolver resolver) {
        // Resolve the raw source into a file and cache its display name
        file = (FileNode) resolver.resolve(source);
        name = ViewFinder.formatName(file);
    }
}
