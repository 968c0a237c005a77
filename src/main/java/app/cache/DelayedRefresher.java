/*
 * Collects files to refresh in a pending list and signals a DelayedPoster whose RefreshCallback,
 * index 8 and bound to this refresher, does the work; the constructor also posts a DelayedTask
 * with a delay of 300 on the poster's handler.
 */
package app.cache;

import android.content.Context;

import java.util.ArrayList;

import util.task.DelayedPoster;
import util.task.DelayedTask;
import callbacks.RefreshCallback;
import kotlin.collections.CollectionsKt;
import range.Checks;

public final class DelayedRefresher {
   public final Context context;
   public final DelayedPoster throttler;
   public final ArrayList pending;

   public DelayedRefresher(Context context) {
      Checks.checkNotNullParameter(context, "context");
      this.context = context;
      this.pending = new ArrayList<>();
      DelayedPoster poster = new DelayedPoster(new RefreshCallback(8, this));
      DelayedTask task = new DelayedTask(poster, 300L, 0);
      poster.handler.post(task);
      this.throttler = poster;
   }

   public final void enqueue(ArrayList files) {
      ArrayList pending = this.pending;
      CollectionsKt.addAll(pending, files);
      // The poster is signalled only when the list holds something, so an empty batch with nothing
      // pending triggers no refresh.
      if(!pending.isEmpty()) {
         this.throttler.post();
      }

   }
}
