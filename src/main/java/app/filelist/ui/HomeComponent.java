package app.filelist.ui;

import app.home.HomeHelper;

/**
 * Provides the home adapter factory, a provider and the helper.
 */
public interface HomeComponent {
    HomeAdapterFactory adapterFactory();

    ComponentProvider componentProvider();

    HomeHelper getHelper();

    /** The list fragment, under the names its controller, holders and adapter read it by. */
    default HomeAdapterFactory getOwner() {
        return adapterFactory();
    }

    default HomeAdapterFactory getFragment() {
        return adapterFactory();
    }

    default HomeAdapterFactory getScreen() {
        return adapterFactory();
    }

    default HomeAdapterFactory view() {
        return adapterFactory();
    }

    /** The list's controller (a FileListController), as the fragment reads it. */
    default ComponentProvider controller() {
        return componentProvider();
    }

    default ComponentProvider getProvider() {
        return componentProvider();
    }
}
