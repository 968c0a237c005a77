/*
 * Builds one setting object for a key, choosing the type by index: 0 gives ThemeSetting, 1
 * BooleanPreference, 2 FolderSetting, and any other TimeFormatSetting. SettingKeys.newSetting
 * passes 0 for D keys, 1 for C, 2 for A_B and 3 for A.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

import app.prefs.BooleanPreference;
import app.prefs.FolderSetting;
import app.prefs.ThemeSetting;
import app.prefs.TimeFormatSetting;

import kotlin.jvm.internal.Lambda;

public final class SettingsFactoryA extends Lambda implements Function0 {

    public final int index;
    public final SettingKeys source;

    public SettingsFactoryA(SettingKeys source, int index) {
        super(0);
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        SettingKeys source = this.source;
        return switch (this.index) {
            case 0 -> new ThemeSetting(source);
            case 1 -> new BooleanPreference(source);
            case 2 -> new FolderSetting(source);
            default -> new TimeFormatSetting(source);
        };
    }
}
