/*
 * Builds one t_2 from the context and file name, with false as its third argument, and keeps it
 * for the store's whole life.
 */
package app.storage;

import android.content.Context;

import com.bumptech.glide.manager.t_2;

/**
 * The preferences file the settings are read from and written to, applying writes in the
 * background.
 */
public final class SettingsStore {
    public final t_2 preferences;

    public SettingsStore(Context context, String name) {
        this.preferences = new t_2(context, name, false);
    }
}
