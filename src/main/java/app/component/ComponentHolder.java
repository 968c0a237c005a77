/*
 * Adapts one InfoFileFragment to FilePresenterProvider. The fragment serves as the file sink, and
 * an MvpWrapper built around this holder serves as the file screen.
 */
package app.component;

import app.file2.FilePresenterProvider;
import app.file2.FileScreen;
import app.file2.FileSink;

import app.mvp.MvpWrapper;

public final class ComponentHolder implements FilePresenterProvider {

    public final InfoFileFragment component;
    public final MvpWrapper controller;

    public ComponentHolder(InfoFileFragment component) {
        this.component = component;
        // The fragment is assigned first, so anything the MvpWrapper constructor reads through
        // this holder already sees it.
        this.controller = new MvpWrapper(this);
    }

    @Override
    public final FileSink getFileSink() {
        return component;
    }

    @Override
    public final FileScreen getFileScreen() {
        return controller;
    }
}
