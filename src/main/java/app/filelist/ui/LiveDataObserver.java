/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each new value to it.
 */
package app.filelist.ui;

import androidx.lifecycle.Observer;

import app.callbacks.ObserverCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import range.Checks;

public final class LiveDataObserver implements Observer, FunctionAdapter {

  public final Function1 function;

  public LiveDataObserver(final ObserverCallback function) {
    this.function = function;
  }

  @Override
  public Function1 getFunctionDelegate() {
    return this.function;
  }

  @Override
  public void onChanged(Object t) {
    this.function.invoke(t);
  }

  /**
   * Equal to any Observer that is also a FunctionAdapter wrapping an equal function, so a second
   * wrapper around the same callback matches one already registered; hashCode follows the function
   * to agree.
   */
  @Override
  public boolean equals(final Object that) {
    boolean equal = that instanceof Observer;
    return equal && that instanceof FunctionAdapter &&
        Checks.areEqual(this.function,
            ((FunctionAdapter) that).getFunctionDelegate());
  }

  @Override
  public int hashCode() {
    return this.function.hashCode();
  }
}
