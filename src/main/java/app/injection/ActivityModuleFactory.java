/*
 * Function0 that builds one per-activity dependency, chosen by kind, each time it is invoked.
 * Cases 0 and 1 create a new object on every call. The default case goes through
 * ViewModelProvider, which gives back the NavigationViewModel already stored for this activity, so
 * repeated calls share one model.
 */
package app.injection;

import android.app.Application;

import androidx.lifecycle.ViewModelStoreOwner;

import com.dravavel.fileall.FileAll;
import com.dravavel.fileall.MainActivity;

import privacy.ConsentManager;
import androidx.lifecycle.ViewModelProvider;
import navigation.NavigationViewModel;
import core.App;
import ads.AdLoaderBuilder;
import shared.SharedStore;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityModuleFactory extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ActivityModuleFactory(MainActivity activity, int kind) {
        // super(0) records the lambda's arity, matching Function0.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kind 0 gives ActivityComponents, kind 1 a ConsentManager, any other the activity's
     * NavigationViewModel.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                return new ActivityComponents(activity);
            case 1:
                Application app = FileAll.instance;
                AdLoaderBuilder adLoader = (AdLoaderBuilder) App.get().storageModule.getValue();
                // The consent manager takes the app-wide shared store from the services' lazy
                // field, so it shares state with the other users of that store.
                return new ConsentManager(activity, (SharedStore) App.get().getServices().sharedStore.getValue());
            default:
                // The activity must also be a ViewModelStoreOwner or the cast throws.
                return (NavigationViewModel) new ViewModelProvider((ViewModelStoreOwner) activity).get(NavigationViewModel.class);
        }
    }
}
