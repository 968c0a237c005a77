/*
 * ready starts false by Java default, so a new model counts as not ready until it is set.
 */
package hosts;

import app.filebrowser.HomeViewModel;

/**
 * A list view model that says when it is ready: TaskDispatcher's last result case reloads the
 * list and redraws its menu only then.
 */
public abstract class ListViewModel extends HomeViewModel {
    public boolean ready;
}
