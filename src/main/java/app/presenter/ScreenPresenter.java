/*
 * Presenter that, each time its state loads, attaches an observer to the current audio item's
 * toggle state. The path runs from the view component's fragment to its view model (a
 * ScreenFactory), then to the current ScreenAdapter and its AudioItem, then through the file
 * manager's dispatcher to that item's ToggleCounterState.
 */
package app.presenter;

import app.file2.ChangeHandler;
import app.file2.FilePresenter;
import app.file2.FilePresenterProvider;
import app.file2.FileViewModel;
import app.files.AudioItem;
import app.files.FileNode;
import app.state5.ToggleCounterState;
import app.ui.scope.InfoVideoFragment;
import app.ui.scope.ViewComponent;

import range.Checks;

public final class ScreenPresenter extends FilePresenter {
    public final ViewComponent presenter;
    public final ChangeHandler helper;

    public ScreenPresenter(ViewComponent mvp) {
        super();
        Checks.checkParameterIsNotNull(mvp, "mvp");
        this.presenter = mvp;
        // Built once per presenter, so every loadState call registers this same handler instance.
        this.helper = new ChangeHandler(4, this);
    }

    @Override
    public final FilePresenterProvider getState() {
        return presenter;
    }

    @Override
    public final void loadState() {
        // The base state is loaded first, before the observer is attached.
        super.loadState();
        ViewComponent viewComponent = presenter;
        // The view model must be a ScreenFactory and its current file a ScreenAdapter, or these
        // casts throw ClassCastException.
        FileViewModel screenFactory = (ScreenFactory) viewComponent.presenter.getViewModel();
        FileNode fileNode = ((ScreenAdapter) screenFactory.getCurrentFile()).delegate;
        ToggleCounterState toggleState = screenFactory.fileManager.getDispatcher().getAudioState((AudioItem) fileNode);
        InfoVideoFragment infoVideoFragment = viewComponent.presenter;
        // Calling getClass forces a NullPointerException here if the fragment is null, before it
        // is passed to observe.
        infoVideoFragment.getClass();
        ChangeHandler helper = this.helper;
        // The fragment is passed as the first argument to observe, with the shared handler as the
        // observer.
        toggleState.secondaryData.observe(infoVideoFragment, helper);
    }
}
