/*
 * Runs one of two setting operations against the data source's store, chosen by mode at
 * construction: loading a setting from the stored preferences, or saving one to them. execute
 * casts the request to the type its mode expects, so a request of the other type throws a
 * ClassCastException before storage is touched.
 */
package app.setting.usecase;

import usecase.UseCase;
import app.datasource.SettingsDataSource;
import app.prefs.Preference2;
import app.storage.SettingsStore;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;

import range.Checks;

public final class SettingUseCase extends UseCase {

  // 0 handles a SettingRequest, any other value a SettingUpdateRequest
  public final int mode;
  public final SettingsDataSource settingsDataSource;

  public SettingUseCase(final SettingsDataSource settingsDataSource, final int mode) {
    super();
    this.mode = mode;
    // Both branches do the same, so the data source must be non-null for every mode.
    if (mode != 1) {
      Checks.checkNotNullParameter(settingsDataSource, "settingsDataSource");
      this.settingsDataSource = settingsDataSource;
      return;
    }
    Checks.checkNotNullParameter(settingsDataSource, "settingsDataSource");
    this.settingsDataSource = settingsDataSource;
  }

  @Override
  public Event execute(RequestMatcher request, UseCaseRunner publishProgress) {
    int mode = this.mode;
    SettingsDataSource settingsDataSource = this.settingsDataSource;
    switch (mode) {
      case 0: {
        SettingRequest settingRequest = (SettingRequest) request;
        Checks.checkNotNullParameter(settingRequest, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        Preference2 setting = settingRequest.setting;
        Checks.checkNotNullParameter(setting, "setting");
        SettingsStore store = settingsDataSource.store;
        // The setting object passed in is returned inside the result after load has read the
        // preferences into it.
        setting.load(store.preferences);
        return new SettingResult(setting);
      }
      default: {
        SettingUpdateRequest updateRequest = (SettingUpdateRequest) request;
        Checks.checkNotNullParameter(updateRequest, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        Preference2 setting = updateRequest.setting;
        Checks.checkNotNullParameter(setting, "setting");
        SettingsStore store = settingsDataSource.store;
        // Saving yields no data, only a SettingEmptyResult.
        setting.save(store.preferences);
        return new SettingEmptyResult();
      }
    }
  }
}
