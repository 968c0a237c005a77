/*
 * Presenter that, once loaded, ties its ChangeHandler to the scroll state of the host's current
 * image file. loadState reads the host's view model as an MvpFactory and its current file as an
 * MvpModelAdapter, then looks the state up through the factory's file manager. If either cast does
 * not hold, loadState throws ClassCastException.
 */
package app.mvp3;

import app.file2.ChangeHandler;
import app.file2.FilePresenter;
import app.file2.FilePresenterProvider;
import app.file2.FileSource;
import app.file2.FileViewModel;
import app.state5.ScrollCounterState;

import info.ImageInfoFragment;
import info.ScreenHost;

import range.Checks;

public final class MvpPresenter extends FilePresenter {

    public final ChangeHandler listener;
    public final ScreenHost mvp;

    @Override
    public final FilePresenterProvider getState() {
        return this.mvp;
    }

    @Override
    public final void loadState() {
        super.loadState();


        ScreenHost mvpScreen = this.mvp;
        FileViewModel mvpFactory = (MvpFactory)mvpScreen.host.getViewModel();
        ImageInfoFragment mvp = mvpScreen.host;
        FileSource modelAdapter = mvpFactory.getCurrentFile();


        // The state store is keyed by the wrapped ImageInfoHolder, not by the adapter object.
        ScrollCounterState state = mvpFactory
            .fileManager
            .getStateStore()
            .getState(((MvpModelAdapter) modelAdapter).
                model);

        // The host fragment is passed as the owner of this registration, and the handler built in
        // the constructor is the one registered.
        state.secondaryData.observe(mvp, this.listener);

    }

    public MvpPresenter(ScreenHost mvp) {

        super();
        Checks.checkNotNullParameter(mvp, "mvp");

        this.mvp = mvp;

        this.listener = new ChangeHandler(
                3,
                this
        );

    }

}
