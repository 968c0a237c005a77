package app.filelist.ui;

import app.home.HomeHelper;

/**
 * Provides the home adapter factory, a provider and the helper.
 */
public interface HomeComponent {
    HomeAdapterFactory adapterFactory();

    ComponentProvider componentProvider();

    HomeHelper getHelper();
}
