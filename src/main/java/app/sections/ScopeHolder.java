/*
 * Adapts a MediaFilesFragment to HomeComponent. The adapter factory is the fragment itself, the
 * component provider is a CategoryUpdater built around this holder, and the helper is the
 * fragment's MVP view.
 */
package app.sections;

import app.filelist.ui.ComponentProvider;
import app.filelist.ui.HomeAdapterFactory;
import app.filelist.ui.HomeComponent;
import app.home.categories2.CategoryUpdater;
import app.home.HomeHolder;

public final class ScopeHolder implements HomeComponent {
    public final CategoryUpdater delegate;
    public final HomeHolder binding;
    public final MediaFilesFragment owner;
    /** The same fragment, as the updater and its info loader read it. */
    public final MediaFilesFragment fragment;

    public ScopeHolder(final MediaFilesFragment mediaFilesFragment) {
        // The updater receives this holder before owner, fragment and binding are assigned, so it
        // must not read them while it is being constructed.
        this.delegate = new CategoryUpdater(this);
        this.owner = mediaFilesFragment;
        this.fragment = mediaFilesFragment;
        final int defaultFlag = MediaFilesFragment.DEFAULT_MODE;
        // The view is read once here, and getHelper keeps returning this captured value.
        this.binding = mediaFilesFragment.getMvpView();
    }

    @Override
    public final HomeAdapterFactory adapterFactory() {
        return (HomeAdapterFactory)this.owner;
    }

    @Override
    public final ComponentProvider componentProvider() {
        return (ComponentProvider)this.delegate;
    }

    @Override
    public final HomeHolder getHelper() {
        return this.binding;
    }
}
