/*
 * Holds the collaborators for settings work: a SettingsDataSource created with a fixed name, an
 * ExecutorDispatcher over the main and background executors, the app events, and a coroutine main
 * scope held as a Lazy. Both arguments are checked for null before any field is set.
 */
package app.settings2;

import app.datasource.SettingsDataSource;

import range.Checks;

import app.injection.AppEvents;
import app.injection.MainExecutors;

import kotlin.Lazy;

import app.usecase.ExecutorDispatcher;

public final class SettingsRepository {

    public final SettingsDataSource analytics;
    public final ExecutorDispatcher executor;
    public final AppEvents events;

    public final Lazy appScope;

    public SettingsRepository(MainExecutors mainExecutors, AppEvents events) {
        Checks.checkNotNull(mainExecutors, "mainExecutors");
        Checks.checkNotNull(events, "events");
        this.events = events;
        this.analytics = new SettingsDataSource("com.dravavel.fileall_business");

        this.executor = new ExecutorDispatcher(mainExecutors.main, mainExecutors.background);
        this.appScope = Checks.lazy(kotlinx.coroutines.CoroutineScopeKt::MainScope);
    }
}
