/*
 * Lets a Callback1 act as a LiveData observer.
 */
package app.filebrowser;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import range.Checks;

/**
 * LiveData observer that forwards each value to a Function1; equality is by wrapped action.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
   public final Function1 delegate;

   @Override
   public final Function1 getFunctionDelegate() {
      return this.delegate;
   }

   @Override
   public final void onChanged(Object it) {
      this.delegate.invoke(it);
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = false;
      // Any object that is both an Observer and a FunctionAdapter is compared by its delegate, so
      // two wrappers around the same callback are equal.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         Object action = ((FunctionAdapter) other).getFunctionDelegate();
         equal = Checks.areEqual(this.delegate, action);
      }
      return equal;
   }

   @Override
   public final int hashCode() {
      // Hashes the delegate so the hash stays consistent with equals.
      return this.delegate.hashCode();
   }

   public ObserverWrapper(Callback1 delegate) {
      super();
      this.delegate = delegate;
   }
}
