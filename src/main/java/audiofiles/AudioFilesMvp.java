/*
 * Ties the audio list fragment to a MissingInfoLoader and exposes both through HomeComponent. The
 * fragment serves as the adapter factory, the loader as the component provider, and the home
 * helper comes from the fragment's MVP view.
 */
package audiofiles;

import app.audiofiles.AudioFilesFragment;
import app.filelist.MissingInfoLoader;
import app.filelist.ui.ComponentProvider;
import app.filelist.ui.HomeAdapterFactory;
import app.filelist.ui.HomeComponent;
import app.home.HomeHolder;

/**
 * The audio list's component: its fragment, the controller built with it (which loads the missing
 * durations) and the home screen's presenter that hosts the list.
 */
public final class AudioFilesMvp implements HomeComponent {
    public final MissingInfoLoader presenter;
    public final AudioFilesFragment view;

    public AudioFilesMvp(AudioFilesFragment view) {
        // The controller gets this component before view is set, so it must not read it while it
        // is built.
        this.presenter = new MissingInfoLoader(this);
        this.view = view;
    }

    @Override
    public HomeAdapterFactory adapterFactory() {
        return view;
    }

    @Override
    public ComponentProvider componentProvider() {
        return presenter;
    }

    @Override
    public HomeHolder getHelper() {
        // Read on each call, so it reflects whatever getMvpView returns at that moment rather than
        // a value fixed at construction.
        return view.getMvpView();
    }
}
