/*
 * Builds an object from a SettingsHolder's executors and events: index 0 gives a
 * SettingsRepository, and any other index an ExecutorDispatcher over the main and background
 * executors. Each invoke constructs a new instance rather than reusing one.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.usecase.ExecutorDispatcher;

public final class SettingsFactoryB extends Lambda implements Function0 {

    public final int index;
    public final SettingsHolder source;

    public SettingsFactoryB(SettingsHolder source, int index) {
        super(0);
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return switch (this.index) {
            case 0 -> new SettingsRepository(this.source.mainExecutors, this.source.events);
            default -> new ExecutorDispatcher(
                    this.source.mainExecutors.main,
                    this.source.mainExecutors.background
            );
        };
    }
}
