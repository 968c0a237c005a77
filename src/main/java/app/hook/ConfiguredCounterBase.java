/*
 * Store base that reads its Preference2 once, at construction, from the given provider and exposes
 * it under two fields that name one object; handle creation and binding are final and go to
 * ViewFinder.
 */
package app.hook;

import app.prefs.Preference2;

import views.ViewFinder;

import render.Renderer;


import loading.LoadState;
import store.Store;

import kotlin.jvm.functions.Function0;

public abstract class ConfiguredCounterBase implements Store {

    public final Preference2 settings;
    /** settings, under the name the presenters read it by. */
    public final Preference2 setting;

    public ConfiguredCounterBase(Function0 settingsProvider) {
        this.settings = (Preference2) settingsProvider.invoke();
        this.setting = this.settings;
    }

    @Override
    public final LoadState createHandle() {
        return ViewFinder.handleOf(this);
    }

    @Override
    public final void bind(Renderer renderer, Function0 session) {
        ViewFinder.bind(this, renderer, session);
    }
}
