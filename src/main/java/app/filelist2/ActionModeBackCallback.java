/*
 * A one-argument Kotlin function that ignores its argument, asks the fragment's controller to
 * refresh, and returns Unit.
 */
package app.filelist2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionModeBackCallback extends Lambda implements Function1 {
   public final FileListFragment fragment;

   public ActionModeBackCallback(FileListFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object callback) {
      this.fragment.getHolder().controller.refresh();
      return Unit.INSTANCE;
   }
}
