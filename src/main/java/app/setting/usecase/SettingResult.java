/*
 * The setting that SettingUseCase hands back after reading its value from the stored preferences.
 */
package app.setting.usecase;

import app.prefs.Preference2;
import app.usecase.Event;

public final class SettingResult implements Event {

  public final Preference2 setting;

  public SettingResult(final Preference2 setting) {
    this.setting = setting;
  }
}
