package viewmodel;

import androidx.lifecycle.MutableLiveData;

import control.Controller;

import kotlin.Lazy;

import base.ImageLoader;

import range.Checks;

import media.result.ResultBase;

/**
 * Keeps a plain count, two accessors for the same countLiveData, and a lazily made progress live
 * data. Writing the count does not post to countLiveData, so callers that observe it must post
 * values themselves.
 */
public final class CountViewModel extends ComponentHolder implements Controller {

    public final MutableLiveData countLiveData = new MutableLiveData();
    /**
     * hasCount means count > 0 and hasMultiple means count > 1; with count 1, hasCount is true and
     * hasMultiple is false.
     */
    public int count;

    /**
     * Made by ViewModelFactory on the first getLazyLiveData call, and later calls get the same
     * instance.
     */
    public final Lazy lazyLiveData = Checks.lazy(ViewModelFactory.INSTANCE);

    public ResultBase dataSource;

    /** The task's id, as the FILE tab marks the row a running task is bound to (setHighlighted). */
    public final int state;

    public CountViewModel(ImageLoader host) {
        super(host);
        // id is already assigned by the super constructor, so state always equals id.
        this.state = id;
    }

    @Override
    public final MutableLiveData getCountLiveData() {
        return countLiveData;
    }

    @Override
    public final MutableLiveData getLiveData() {
        return this.countLiveData;
    }

    @Override
    public final void setCount(int count) {
        this.count = count;
    }

    @Override
    public final void dispose() {
        ImageLoader.dispose(this);
    }

    @Override
    public final boolean hasMultiple() {
        return this.count > 1;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final boolean hasCount() {
        return this.count > 0;
    }

    /** The task's progress (a TimeSpan; unit MINUTES while pending, DAYS when done): getLazyLiveData. */
    public final MutableLiveData getProgressData() {
        return getLazyLiveData();
    }

    public final MutableLiveData getLazyLiveData() {
        return (MutableLiveData) this.lazyLiveData.getValue();
    }
}
