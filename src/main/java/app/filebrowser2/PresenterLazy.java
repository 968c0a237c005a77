/*
 * A Kotlin no-argument function that returns, by kind, either the file manager's repository or one
 * setting from the presenter's SettingsHolder. invoke only separates kind 0 from the rest.
 * loadSetting then switches on kind again to pick the setting's Lazy, shows its dialog and returns
 * it. The settings' Lazy objects live on the holder, so repeated calls return the instance the
 * holder's Lazy already made.
 */
package app.filebrowser2;

import app.settings2.SettingsHolder;
import app.hook.ConfiguredCounterBase;
import app.hook.ExtendedCounterState;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One supplier class for several values, chosen by kind: 0 returns the file manager root, 1 to 4
 * and any other value a setting.
 */
public final class PresenterLazy extends Lambda implements Function0 {
    public final int kind;
    public final FilePresenter presenter;

    public PresenterLazy(FilePresenter filePresenter, int kind) {
        super(0);
        this.kind = kind;
        this.presenter = filePresenter;
    }

    /**
     * Kinds: 1 grid columns, 2 sort order, 3 show hidden, 4 sort type, anything else view mode.
     * Each shows the setting's dialog, then returns the same lazy value.
     */
    public final ConfiguredCounterBase loadSetting() {
        // loadSetting reads the kind field itself, so calling it directly on a kind 0 object falls
        // to the default branch and yields the view mode setting.
        int kind = this.kind;
        FilePresenter filePresenter = this.presenter;
        switch (kind) {
            case 1:
                {
                    SettingsHolder holder = filePresenter.settings;
                    // The Lazy is read twice, once for the dialog and once for the return. A
                    // Kotlin Lazy initialises once, so both reads give the same object.
                    Lazy setting = holder.gridColumnsSetting;
                    // The dialog is shown before returning, so every call has this side effect,
                    // not only the first.
                    holder.showSettingDialog((ExtendedCounterState) setting.getValue());
                    return (ExtendedCounterState) setting.getValue();
                }
            case 2:
                {
                    SettingsHolder holder = filePresenter.settings;
                    Lazy setting = holder.sortDescendingSetting;
                    holder.showSettingDialog((ExtendedCounterState) setting.getValue());
                    return (ExtendedCounterState) setting.getValue();
                }
            case 3:
                {
                    SettingsHolder holder = filePresenter.settings;
                    Lazy setting = holder.showHiddenSetting;
                    holder.showSettingDialog((ExtendedCounterState) setting.getValue());
                    return (ExtendedCounterState) setting.getValue();
                }
            case 4:
                {
                    SettingsHolder holder = filePresenter.settings;
                    Lazy setting = holder.sortTypeSetting;
                    holder.showSettingDialog((ExtendedCounterState) setting.getValue());
                    return (ExtendedCounterState) setting.getValue();
                }
            default:
                {
                    SettingsHolder holder = filePresenter.settings;
                    Lazy setting = holder.viewModeSetting;
                    holder.showSettingDialog((ExtendedCounterState) setting.getValue());
                    return (ExtendedCounterState) setting.getValue();
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the repository, not a setting, and never reaches loadSetting or
                // its dialog.
                return this.presenter.fileManager.getRepository();
            case 1:
                // Kinds 1 to 4 and every other value take the same path; the choice of setting
                // happens inside loadSetting.
                return loadSetting();
            case 2:
                return loadSetting();
            case 3:
                return loadSetting();
            case 4:
                return loadSetting();
            default:
                return loadSetting();
        }
    }
}
