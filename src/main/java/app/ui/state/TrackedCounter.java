/*
 * Controller and store for one StorageHolder: the Controller count methods all read pendingCount,
 * and load state and attach go to ViewFinder. Each instance takes a fresh id from
 * IdSequence.INSTANCE when it is built. Its task state is a lazily made LiveData starting at
 * STATE_IDLE, which markFailed moves to STATE_FAILED. setSelected keeps the holder's isSelected
 * flag in step with two listeners: the lazy selected LiveData and the events outbox.
 */
package app.ui.state;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import app.state.EventChannels;

import app.storage.StorageHolder;

import render.Renderer;

import kotlin.Lazy;

import app.views.ViewFinder;

import range.Checks;

import lambdas.SwitchLambda;

import app.store.Controller;
import app.store.IdSequence;
import loading.LoadState;
import app.store.Store;

import app.util.ImageLoader;

public final class TrackedCounter implements Controller, Store {
    public final StorageHolder state;
    public final int id;
    public final EventChannels events;
    public final MutableLiveData liveState;
    public final Lazy lazyLiveState;
    public final Lazy lazySelectedLive;
    public int count;
    public int pendingCount;

    public TrackedCounter(StorageHolder state, EventChannels events) {
        Checks.checkNotNullParameter(events, "events");
        this.state = state;
        IdSequence sequence = IdSequence.INSTANCE;
        // Pre-increments the shared counter, so every construction uses up one value and ids
        // follow construction order.
        int id = Integer.valueOf(++sequence.counter);
        this.id = id;
        this.events = events;
        this.liveState = new MutableLiveData();
        // Made by SECONDARY, so the state LiveData starts at STATE_IDLE.
        this.lazyLiveState = Checks.lazy(StateFactory.SECONDARY);
        this.lazySelectedLive = Checks.lazy(new SwitchLambda(13, state));
    }

    @Override
    public final MutableLiveData getLiveData() {
        return this.liveState;
    }

    @Override
    public final boolean isActive() {
        return this.pendingCount > 0;
    }

    @Override
    public final MutableLiveData getLiveCount() {
        return this.liveState;
    }

    @Override
    public final void setCount(int value) {
        // Writes pendingCount, which getCount, isActive and isMultiple read; the count field is
        // not touched.
        this.pendingCount = value;
    }

    @Override
    public final void refresh() {
        ImageLoader.refresh(this);
    }

    @Override
    public final boolean isMultiple() {
        return this.pendingCount > 1;
    }

    @Override
    public final LoadState getLoadState() {
        return ViewFinder.loadStateOf(this);
    }

    @Override
    public final int getCount() {
        return this.pendingCount;
    }

    @Override
    public final void attach(Renderer dest, Function0 provider) {
        ViewFinder.attach(this, dest, provider);
    }

    public final MutableLiveData getLiveState() {
        return (MutableLiveData) this.lazyLiveState.getValue();
    }

    /**
     * Marks the request FAILED: the waiting action is told, and a new request may start.
     */
    public final void markFailed() {
        // MutableLiveData.setValue must be called on the main thread.
        getLiveState().setValue(TaskState.STATE_FAILED);
    }

    public final void setSelected(boolean selected) {
        StorageHolder holder = this.state;
        // Setting the value the holder already has does nothing: no LiveData update and no event.
        if (holder.isSelected != selected) {
            // The flag is written first, so the LiveData update and the outbox event that follow
            // both carry the new value.
            holder.isSelected = selected;
            ((MutableLiveData) this.lazySelectedLive.getValue()).setValue(holder);
            com.dravavel.suite.event.EventBus.post(this.events.outbox, holder);
        }
    }
}
