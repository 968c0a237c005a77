/*
 * Adds nothing to Preference; it only gives the category lists a narrower type.
 */
package prefs;

import app.hook.ConfiguredCounterBase;

import kotlin.jvm.functions.Function0;

/**
 * A list's setting as the category lists (AudioFileList, VideoFileDataSource) name it: the
 * settings holder's per-setting state (app.hook.ExtendedCounterState) is one.
 */
public abstract class SettingKey extends Preference {

    protected SettingKey(Function0 settingsProvider) {
        super(settingsProvider);
    }
}
