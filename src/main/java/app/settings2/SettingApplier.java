/*
 * Receives the outcome of a setting use case and, on success, copies the delivered setting's value
 * into an ExtendedCounterState's own preference, then persists that state. A result is applied
 * only while the target's load state equals LoadState.READY; in any other state it is dropped with
 * no effect. Errors are only cast to SettingResult.
 */
package app.settings2;

import range.Checks;

import app.hook.ExtendedCounterState;

import images.ImageLoader;

import app.prefs.Preference2;

import app.setting.usecase.SettingResult;

import loading.LoadState;

import app.usecase.Event;
import app.usecase.UseCaseCallback;

import view.ViewFinder;

public final class SettingApplier implements UseCaseCallback {
    /**
     * Every switch in this class has identical branches for 0 and for other values, so the value
     * of kind does not change behaviour.
     */
    public final int kind;
    public final ExtendedCounterState target;

    public SettingApplier(ExtendedCounterState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Event result) {
        switch (kind) {
            case 0 -> applySetting((SettingResult) result);
            default -> applySetting((SettingResult) result);
        }
    }

    @Override
    public final void onError(Event error) {
        switch (kind) {
            case 0 -> {
                SettingResult setting = (SettingResult) error;
            }
            default -> {
                SettingResult spec = (SettingResult) error;
            }
        }
    }

    // Copies the result's value into the target only while the target is ready.
    public final void applySetting(SettingResult spec) {
        LoadState ready = LoadState.READY;
        // spec must be non-null on every call, because its setting is read before the ready check.
        Preference2 setting = spec.setting;
        int kind = this.kind;
        ExtendedCounterState counter = this.target;
        switch (kind) {
            case 0 -> {
                counter.getClass();
                if (Checks.isEqual(ViewFinder.getLoadState(counter), ready)) {
                    Preference2 preference = counter.settings;
                    preference.getClass();
                    Checks.checkNotNull(setting, "setting");
                    // The copy happens before ImageLoader.persist, so the persist runs with the
                    // new value already in place.
                    preference.setValue(setting.getValue());
                    ImageLoader.persist(counter);
                }
            }
            default -> {
                counter.getClass();
                if (Checks.isEqual(ViewFinder.getLoadState(counter), ready)) {
                    Preference2 preference = counter.settings;
                    preference.getClass();
                    Checks.checkNotNull(setting, "setting");
                    preference.setValue(setting.getValue());
                    ImageLoader.persist(counter);
                }
            }
        }
    }
}
