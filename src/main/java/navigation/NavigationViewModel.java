/*
 * Keeps the current NavigationTab that MainActivity reads through getState, plus an ItemActions
 * built from the app's host registry, which is released when the ViewModel is cleared.
 */
package navigation;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.fileall.FileAll;

import core.App;

import app.injection.ItemActions;
import app.injection.Services;

import range.Checks;

import app.viewmodel.BaseViewModel;

public final class NavigationViewModel extends BaseViewModel {

    public final ItemActions services;
    public final MutableLiveData savedState;
    public NavigationTab current;

    public NavigationViewModel() {
        super();
        // Starting at IDLE means the first navigate to any real tab differs from current and runs.
        this.current = NavigationTab.IDLE;
        Application application = FileAll.instance;
        Services services = App.get().getHostRegistry();
        Checks.checkNotNullParameter(services, "services");
        this.services = new ItemActions(services, 0);
        this.savedState = new MutableLiveData();
    }

    @Override
    public final void onCleared() {
        this.services.release();
    }
}
