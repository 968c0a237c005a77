/*
 * A package-private subclass that adds nothing: both arguments go straight to LazyProvider, which
 * does the work for each kind.
 */
package app.filelist.ui;

/**
 * The view model's lazy states (its session, settings and root folder) under the name the view
 * model builds them by; each kind is LazyProvider's.
 */
final class StateFactory extends LazyProvider {
    StateFactory(FileBrowserViewModel viewModel, int kind) {
        super(viewModel, kind);
    }
}
