package app.flow;

import kotlin.jvm.functions.Function0;

import render.Renderer;

/** Something that finishes: subscribe runs a callback once it has. */
public interface Task {
    /** Runs callback once this has LOADED (at once if it has), while renderer is alive. */
    void subscribe(Renderer renderer, Function0 callback);
}
