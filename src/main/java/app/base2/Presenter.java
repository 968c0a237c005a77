/*
 * Gives callers a page's app state, MVP host and screen.
 */
package app.base2;

import app.filelist2.AppState;

public interface Presenter {
    AppState getNavigator();

    MvpHost getPresenter();

    Screen getScreen();
}
