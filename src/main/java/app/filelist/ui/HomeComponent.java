package app.filelist.ui;

import app.home.HomeHolder;

/**
 * Provides the home adapter factory, a provider and the helper.
 */
public interface HomeComponent {
    HomeAdapterFactory adapterFactory();

    ComponentProvider componentProvider();

    HomeHolder getHelper();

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

    /** The list's controller, as its empty state's action reaches it. */
    default FileListController getController() {
        return (FileListController) componentProvider();
    }

    default ComponentProvider getProvider() {
        return componentProvider();
    }

    /** The controller, as the file list's count dialog reads it. */
    default ComponentProvider getDelegate() {
        return componentProvider();
    }

    /** The controller again, as the list's listeners and action mode read it. */
    default ComponentProvider getValue() {
        return componentProvider();
    }
}
