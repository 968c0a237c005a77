/*
 * Shared context for the home content list's holders. It keeps the hosting fragment, a
 * ContentPresenter created around this context, and the ContentSection view model.
 */
package app.list3;

import androidx.lifecycle.ViewModelStoreOwner;

import app.home.content.ContentPresenter;
import app.home.content.ContentSection;

import androidx.lifecycle.ViewModelProvider;

public final class AdapterContext {
    public final HomeContentFragment host;
    public final ContentPresenter itemBinder = new ContentPresenter(this);
    public final ContentSection viewModel;

    public AdapterContext(HomeContentFragment host) {
        this.host = host;
        // The view model is scoped to the host's view model store, so holders built with this
        // context share one ContentSection instance.
        this.viewModel = (ContentSection) new ViewModelProvider((ViewModelStoreOwner) host).get(ContentSection.class);
    }
}
