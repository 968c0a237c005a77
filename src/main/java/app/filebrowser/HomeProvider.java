/*
 * Lazily builds one HomeViewModel value, chosen by a type code. The view model wraps each instance
 * in Checks.lazyOf, so each value is created on its first getValue. The codes map as follows: 0
 * category config, 1 folder session, 2 root folder item, 3 permission state, 4 group-by-folder
 * options, 5 hide-hidden state, 6 sort options, 7 layout options, and any other code an executor
 * dispatcher.
 */
package app.filebrowser;

import android.content.Context;

import com.dravavel.fileall.R;

import java.util.concurrent.Executor;

import app.settings2.SettingsHolder;
import app.usecase.ExecutorDispatcher;
import app.hook.ConfiguredCounterBase;
import app.hook.ExtendedCounterState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import range.Checks;

public final class HomeProvider extends Lambda implements Function0 {
    public final int type;
    public final HomeViewModel viewModel;

    public HomeProvider(HomeViewModel homeViewModel, int type) {
        super(0);
        this.type = type;
        this.viewModel = homeViewModel;
    }

    /**
     * Handles codes 4 to 7. Code 7, used for layoutModeLazy, takes the default branch and so
     * returns createSearchOptions.
     */
    public final ConfiguredCounterBase createProvider() {
        int i = this.type;
        HomeViewModel homeViewModel = this.viewModel;
        switch (i) {
            case 4:
                return homeViewModel.createFolderOptions();
            case 5:
                // Code 5 calls showSettingDialog with the extended state before returning that
                // same Lazy value.
                SettingsHolder settings2 = homeViewModel.settings;
                Lazy lazy = settings2.extendedLazy;
                settings2.showSettingDialog((ExtendedCounterState) lazy.getValue());
                return (ExtendedCounterState) lazy.getValue();
            case 6:
                return homeViewModel.createAllOptions();
            default:
                return homeViewModel.createSearchOptions();
        }
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        HomeViewModel homeViewModel = this.viewModel;
        switch (i) {
            case 0:
                return homeViewModel.getCategoryConfig();
            case 1:
                return homeViewModel.getDataComponent();
            case 2:
                Context context = homeViewModel.app;
                // Reading categoryLazy here creates the category config first if it does not exist
                // yet; its titleRes becomes the folder item's second string.
                Lazy lazy = homeViewModel.categoryLazy;
                String string = context.getString(R.string.title_all);
                Checks.checkValue(string, "getString(...)");
                Context context2 = homeViewModel.app;
                int i5 = ((CategoryConfig) lazy.getValue()).titleRes;
                String string2 = context2.getString(i5);
                Checks.checkValue(string2, "getString(...)");
                return new FolderItem(string, string2);
            case 3:
                return homeViewModel.getPermissionState();
            case 4:
                return createProvider();
            case 5:
                return createProvider();
            case 6:
                return createProvider();
            case 7:
                return createProvider();
            default:
                // The background executor comes from its own Lazy and is paired with the UI
                // executor.
                Executor background = (Executor) homeViewModel.mainExecutors.backgroundLazy.getValue();
                Executor ui = homeViewModel.mainExecutors.uiExecutor;
                return new ExecutorDispatcher(background, ui);
        }
    }
}
