/*
 * Wraps one privately opened SharedPreferences file. Reads return the caller's fallback for a
 * missing key. Each write builds its own editor and ends it through one helper that either commits
 * or applies, as fixed by the constructor's flag.
 */
package com.bumptech.glide.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences wrapper: one named preferences file, read and written by key.
 * C is the context the file was opened with, D the preferences, and B tells writers to commit
 * synchronously instead of applying in the background.
 */
public final class t_2 {
    public final Context C;
    public final SharedPreferences D;
    public final boolean B;

    /** A null name opens the app's default preferences file. */
    public t_2(Context context, String name, boolean commit) {
        C = context;
        // Without a name, it opens packageName_preferences, the same file that PreferenceManager's
        // default preferences use.
        D = context.getSharedPreferences(name != null ? name : context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
        B = commit;
    }

    /** Reads an int, or defaultValue when the key has no entry. */
    public int h(String key, int defaultValue) {
        return D.getInt(key, defaultValue);
    }

    /** Writes an int. */
    public void m(String key, int value) {
        write(D.edit().putInt(key, value));
    }

    /** Writes a string. */
    public void n(String key, String value) {
        write(D.edit().putString(key, value));
    }

    private void write(SharedPreferences.Editor editor) {
        if (B) {
            // commit writes before returning and its boolean result is dropped; apply returns at
            // once and writes later.
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
