/*
 * An abstract base that exposes the counter base's settings as a final value field.
 */
package prefs;

import app.hook.ConfiguredCounterBase;
import app.prefs.Preference2;

import kotlin.jvm.functions.Function0;

/**
 * A setting's state as the HOME content loader (app.filelist.LoadTask) names it: value is the
 * setting itself (the state's settings), and the state loads like any other task of its group.
 */
public abstract class Preference extends ConfiguredCounterBase {
    public final Preference2 value;

    protected Preference(Function0 settingsProvider) {
        super(settingsProvider);
        // Read after super returns, so value holds whatever the base constructor set in settings.
        this.value = this.settings;
    }
}
