package app.cache;

import java.util.concurrent.Executor;

import app.filetask.FileNotifier;
import app.usecase.ExecutorDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 for the two lazily built controller services, chosen by index: 0 builds the dispatcher,
 * any other value the notifier.
 */
public final class ServiceFactory extends Lambda implements Function0 {
   public final int index;
   public final FileController manager;

   public ServiceFactory(FileController r_, int i) {
      super(0);
      this.index = i;
      this.manager = r_;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      FileController r_ = this.manager;
      switch(index) {
      case 0:
         return new ExecutorDispatcher((Executor) r_.executors.lazyExecutor.getValue(), r_.executors.main);
      default:
         return new FileNotifier(r_.context);
      }
   }
}
