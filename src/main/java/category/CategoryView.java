/*
 * Ties one HomeCategoriesFragment to a CategoryFileListPresenter as a HomeComponent. The fragment
 * serves as the adapter factory and as the source of the helper. The presenter, created inside the
 * constructor with this component, serves as the component provider. The owner and view fields
 * hold the same fragment.
 */
package category;

import app.filelist.ui.ComponentProvider;
import app.filelist.ui.HomeAdapterFactory;
import app.filelist.ui.HomeComponent;
import app.home.HomeHolder;
import app.home.categories.CategoryFileListPresenter;
import home.categories.HomeCategoriesFragment;

/**
 * The image list's component: its fragment, the controller built with it and the home screen's
 * presenter that hosts the list (as ScopeHolder and ScreenHost are for the other lists).
 */
public final class CategoryView implements HomeComponent {
    public final CategoryFileListPresenter presenter;
    public final HomeCategoriesFragment owner;
    /** The same fragment, as the info loader (LoadTask) reads it. */
    public final HomeCategoriesFragment view;

    public CategoryView(HomeCategoriesFragment owner) {
        // The controller gets this component before owner is set, so it must not read it while it
        // is built.
        this.presenter = new CategoryFileListPresenter(this);
        this.owner = owner;
        this.view = owner;
    }

    @Override
    public HomeAdapterFactory adapterFactory() {
        return owner;
    }

    @Override
    public ComponentProvider componentProvider() {
        return presenter;
    }

    @Override
    public HomeHolder getHelper() {
        // Each call asks the fragment for its MVP view again instead of keeping one from
        // construction.
        return owner.getMvpView();
    }
}
