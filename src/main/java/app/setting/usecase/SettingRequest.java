/*
 * Carries a setting for SettingUseCase's mode 0, which loads the setting from the stored
 * preferences and returns it in a SettingResult.
 */
package app.setting.usecase;

import app.prefs.Preference2;
import app.usecase.RequestMatcher;
import range.Checks;

public final class SettingRequest implements RequestMatcher {

  public final Preference2 setting;

  public SettingRequest(final Preference2 setting) {
    this.setting = setting;
  }

  @Override
  public boolean matches(final RequestMatcher other) {
    Checks.checkNotNullParameter(other, "other");
    return Checks.areEqual(this, other);
  }
}
