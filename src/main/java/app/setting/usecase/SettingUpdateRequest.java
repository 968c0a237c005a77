/*
 * Carries a non-null setting for SettingUseCase's nonzero modes, which save it to the stored
 * preferences and answer with a SettingEmptyResult.
 */
package app.setting.usecase;

import app.prefs.Preference2;
import app.usecase.RequestMatcher;
import range.Checks;

public final class SettingUpdateRequest implements RequestMatcher {

  public final Preference2 setting;

  public SettingUpdateRequest(final Preference2 setting) {
    Checks.checkNotNullParameter(setting, "setting");
    this.setting = setting;
  }

  @Override
  public boolean matches(final RequestMatcher other) {
    Checks.checkNotNullParameter(other, "other");
    return Checks.areEqual(this, other);
  }
}
