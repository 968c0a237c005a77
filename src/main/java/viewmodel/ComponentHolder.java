package viewmodel;

import kotlin.jvm.functions.Function0;

import control.IdSequence;
import loading.LoadState;
import control.Store;

import finder.ViewFinder;

import base.ImageLoader;

import render.Renderer;

import app.timing.TimeSpan;

/**
 * Base of CountViewModel. It keeps its ImageLoader owner and a sequential id, hands loadState and
 * render to ViewFinder, and reads the current TimeSpan from the subclass's lazy live data.
 */
public abstract class ComponentHolder implements Store {

    public final ImageLoader owner;
    public final int id;

    public ComponentHolder(ImageLoader host) {
        this.owner = host;
        Store.Companion.getClass();
        // Pre-increment of the shared counter: the first holder gets id 1, the next 2, and so on.
        id = Integer.valueOf(++IdSequence.shared.counter);
    }

    @Override
    public final LoadState loadState() {
        return ViewFinder.loadStateOf(this);
    }

    @Override
    public final void render(Renderer renderer, Function0 sessionProvider) {
        ViewFinder.render(this, renderer, sessionProvider);
    }

    /** getCurrentDelegate, as the folder page's file-operation listener reads the task's span. */
    public final TimeSpan getTimeSpan() {
        return getCurrentDelegate();
    }

    public final TimeSpan getCurrentDelegate() {
        // The cast requires this to be a CountViewModel. The result is null until a TimeSpan is
        // set on the live data, since the lazy MutableLiveData starts empty.
        return (TimeSpan) (((CountViewModel) this).getLazyLiveData()).getValue();
    }
}
