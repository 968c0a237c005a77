/*
 * Counter-driven controller over a setting: count decides activity, stateData serves as both
 * primary and secondary data, and settingsData starts out holding the settings read through the
 * superclass.
 */
package app.hook;

import androidx.lifecycle.MutableLiveData;

import core.ImageLoader;

import store.Controller;

import kotlin.jvm.functions.Function0;

public final class ExtendedCounterState extends prefs.SettingKey implements Controller {

    public final MutableLiveData stateData = new MutableLiveData();
    public final MutableLiveData settingsData;
    public ExtendedCounterState(Function0 settingsProvider) {
        super(settingsProvider);
        // The initial value is whatever super.settings holds once the superclass constructor has
        // run.
        this.settingsData = new MutableLiveData(super.settings);
    }
    public int count;

    /** The setting, posted again each time its value changes (SettingsHolder.setSettingValue). */
    public final MutableLiveData getLiveData() {
        return settingsData;
    }

    @Override
    public MutableLiveData getPrimaryData() {
        return stateData;
    }

    @Override
    public boolean isActive() {
        // Example: a count of 0 or below is inactive, 1 is active but within limit, and 2 or more
        // is both; setCount stores any value unchecked.
        return count > 0;
    }

    @Override
    public MutableLiveData getSecondaryData() {
        return stateData;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void reset() {
        ImageLoader.reset(this);
    }

    @Override
    public boolean isOverLimit() {
        return count > 1;
    }

    @Override
    public int getCount() {
        return count;
    }
}
