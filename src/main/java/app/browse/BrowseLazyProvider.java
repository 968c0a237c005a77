/*
 * One Function0 class covers several presenter actions, picked by kind. invoke runs a storage
 * refresh, a settings dialog through selectFlow, or a file load, and returns that call's result.
 * All of it goes through the FileBrowsePresenter held in state, whose settingsHolder,
 * storageManager and fileLoader do the actual work.
 */
package app.browse;

import app.hook.ConfiguredCounterBase;
import app.hook.ExtendedCounterState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.settings2.SettingsHolder;

/**
 * Supplier whose behaviour is chosen by kind. Kind 0 refreshes storage, kinds 1 to 6 open a
 * setting dialog, and any other kind loads files.
 */
public final class BrowseLazyProvider extends Lambda implements Function0 {
    public final int kind;
    public final FileBrowsePresenter state;

    /**
     * The presenter comes first and the kind second, the reverse of the field order; super(0)
     * declares a function with no arguments.
     */
    public BrowseLazyProvider(FileBrowsePresenter appComponent, int i) {
        super(0);
        this.kind = i;
        this.state = appComponent;
    }

    /**
     * Shows the dialog for the setting picked by kind and returns that same setting's state. Kind
     * 6, and any kind outside 1 to 5, uses the theme setting.
     */
    public final ConfiguredCounterBase selectFlow() {
        // Example: kind 4 shows the dialog for thumbnailSetting and returns that same state. Each
        // Lazy is read twice, but a Kotlin Lazy yields the instance it computed the first time, so
        // the dialog and the result share one object.
        int i = kind;
        FileBrowsePresenter appComponent = state;
        switch (i) {
            case 1:
                SettingsHolder settingsHolder = appComponent.settingsHolder;
                Lazy lazy = settingsHolder.gridColumnsSetting;
                settingsHolder.showSettingDialog((ExtendedCounterState) lazy.getValue());
                return (ExtendedCounterState) lazy.getValue();
            case 2:
                SettingsHolder settingsHolder2 = appComponent.settingsHolder;
                // Case 2 reads displaySetting straight from the holder twice instead of through a
                // local, with the same effect.
                settingsHolder2.showSettingDialog((ExtendedCounterState) settingsHolder2.displaySetting.getValue());
                return (ExtendedCounterState) settingsHolder2.displaySetting.getValue();
            case 3:
                SettingsHolder settingsHolder3 = appComponent.settingsHolder;
                Lazy lazy2 = settingsHolder3.hiddenSetting;
                settingsHolder3.showSettingDialog((ExtendedCounterState) lazy2.getValue());
                return (ExtendedCounterState) lazy2.getValue();
            case 4:
                SettingsHolder settingsHolder4 = appComponent.settingsHolder;
                Lazy lazy3 = settingsHolder4.thumbnailSetting;
                settingsHolder4.showSettingDialog((ExtendedCounterState) lazy3.getValue());
                return (ExtendedCounterState) lazy3.getValue();
            case 5:
                SettingsHolder settingsHolder5 = appComponent.settingsHolder;
                Lazy lazy4 = settingsHolder5.sortOrderSetting;
                settingsHolder5.showSettingDialog((ExtendedCounterState) lazy4.getValue());
                return (ExtendedCounterState) lazy4.getValue();
            // From invoke only kinds 1 to 6 get here, so in practice this default means kind 6.
            default:
                SettingsHolder settingsHolder6 = appComponent.settingsHolder;
                Lazy lazy5 = settingsHolder6.themeSetting;
                settingsHolder6.showSettingDialog((ExtendedCounterState) lazy5.getValue());
                return (ExtendedCounterState) lazy5.getValue();
        }
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        FileBrowsePresenter appComponent = this.state;
        switch (i) {
            // Kind 0 returns whatever the storage refresh returns.
            case 0:
                return appComponent.storageManager.refresh();
            case 1:
                return selectFlow();
            case 2:
                return selectFlow();
            case 3:
                return selectFlow();
            case 4:
                return selectFlow();
            case 5:
                return selectFlow();
            case 6:
                return selectFlow();
            // This covers kind 7 and above and every negative kind; kind -1, for example, loads
            // files rather than failing.
            default:
                return appComponent.fileLoader.load();
        }
    }
}
