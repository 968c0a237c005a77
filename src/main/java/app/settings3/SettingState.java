/*
 * Pairs a required preference with an optional payload and records what the preference's getValue
 * returns once, at construction; a null setting is rejected by Checks.
 */
package app.settings3;

import app.prefs.Preference2;
import range.Checks;

public final class SettingState {
    public final Preference2 setting;
    public final Object payload;
    public final Object resolved;

    public SettingState(Preference2 setting, Object payload) {
        Checks.checkNotNullParameter(setting, "setting");
        this.setting = setting;
        this.payload = payload;
        this.resolved = setting.getValue();
    }
}
