/*
 * Lazy initializer for the content view model's settings: its index selects which SettingsHolder
 * preference is returned, after the holder has loaded its stored value. ContentViewModel builds
 * one per setting: 0 for the content type, 1 for the filter and 2 for the folder.
 */
package app.content;

import kotlin.jvm.internal.Lambda;

import app.hook.ConfiguredCounterBase;
import app.hook.ExtendedCounterState;
import app.settings2.SettingsHolder;

public final class LazySettingsProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ContentViewModel owner;

    public LazySettingsProvider(ContentViewModel contentViewModel, int index) {
        super(0);
        this.index = index;
        this.owner = contentViewModel;
    }

    /**
     * Each case reads the same lazy twice, so the setting it returns is the instance whose stored
     * value was just loaded.
     */
    public final ConfiguredCounterBase getCounter() {
        ContentViewModel mvp = this.owner;
        switch(this.index) {
            case 0: {
                SettingsHolder host1 = mvp.settings;
                kotlin.Lazy lazy = host1.contentTypePreference;
                // showSettingDialog reads the setting's stored value (no dialog) before it is
                // returned, so the first read of a lazy field that uses this provider loads it.
                host1.showSettingDialog((ExtendedCounterState) lazy.getValue());
                return (ExtendedCounterState) lazy.getValue();
            }
            case 1: {
                SettingsHolder host1 = mvp.settings;
                kotlin.Lazy lazy = host1.filterPreference;
                host1.showSettingDialog((ExtendedCounterState) lazy.getValue());
                return (ExtendedCounterState) lazy.getValue();
            }
            // Index 2, and any other unmatched index, resolves to the folder setting.
            default: {
                SettingsHolder host1 = mvp.settings;
                kotlin.Lazy lazy = host1.folderSetting;
                host1.showSettingDialog((ExtendedCounterState) lazy.getValue());
                return (ExtendedCounterState) lazy.getValue();
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every branch delegates to getCounter, which does its own switch on index.
        switch(this.index) {
            case 0:
                return getCounter();
            case 1:
                return getCounter();
            default:
                return getCounter();
        }
    }
}
