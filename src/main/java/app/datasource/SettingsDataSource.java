/*
 * Wraps a SettingsStore for one named preferences file. The one-argument constructor takes the
 * application from App.get() and delegates to the two-argument one.
 */
package app.datasource;

import android.content.Context;

import app.storage.SettingsStore;

import core.App;

/**
 * Where the settings live: one preferences file of the app. A null name is the app's default
 * preferences file.
 */
public final class SettingsDataSource {
    public final SettingsStore store;

    public SettingsDataSource(String name) {
        this(App.get().getApplication(), name);
    }

    public SettingsDataSource(Context context, String name) {
        this.store = new SettingsStore(context, name);
    }
}
