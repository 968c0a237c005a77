package app.callbacks;

import kotlin.jvm.functions.Function1;

/** A function a live-data observer hands each new value to. */
public interface ObserverCallback extends Function1 {
}
