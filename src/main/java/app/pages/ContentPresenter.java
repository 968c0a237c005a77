/*
 * view, host and fragment are three names for one HomeFragment, all set from the constructor
 * argument, so callers may read whichever name their code expects.
 */
package app.pages;

import app.home.HomeFragment;
import navigation.Navigator;

/**
 * The HOME tab's presenter (app.home.HomeHolder): the content fragment it drives, read as view,
 * host or fragment by its callers.
 */
public abstract class ContentPresenter extends Navigator {
    public final HomeFragment view;
    public final HomeFragment host;
    public final HomeFragment fragment;

    protected ContentPresenter(HomeFragment fragment) {
        this.view = fragment;
        this.host = fragment;
        this.fragment = fragment;
    }
}
