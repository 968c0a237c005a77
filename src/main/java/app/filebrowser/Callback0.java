/*
 * Zero-argument callback bound to a HomePresenter and an id. Invoking it asks the presenter to
 * show its empty view and returns Unit.INSTANCE.
 */
package app.filebrowser;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class Callback0 extends Lambda implements Function0 {
   public final int id;
   public final HomePresenter fragment;

   @Override
   public final Object invoke() {
      Unit value = Unit.INSTANCE;
      HomePresenter presenter = this.fragment;
      int which = this.id;
      // Every id, 0 or any other, reaches setEmptyViewVisible(true), so the id does not change the
      // outcome.
      switch (which) {
         case 0:
            switch (which) {
               case 0:
                  presenter.setEmptyViewVisible(true);
                  break;
               default:
                  presenter.setEmptyViewVisible(true);
                  break;
            }
            return value;
         default:
            switch (which) {
               case 0:
                  presenter.setEmptyViewVisible(true);
                  break;
               default:
                  presenter.setEmptyViewVisible(true);
                  break;
            }
            return value;
      }
   }

   public Callback0(HomePresenter fragment, int id) {
      // super(0) gives the Lambda an arity of zero, matching invoke() with no arguments.
      super(0);
      this.id = id;
      this.fragment = fragment;
   }
}
