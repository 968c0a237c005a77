/*
 * Bundles an application context, a storage loader and a list of items for a storage request. The
 * context and loader pass not-null checks; the item list is stored unchecked.
 */
package app.storage.request;

import android.app.Application;
import android.content.Context;

import app.factory.StorageLoader;

import app.usecase.RequestMatcher;

import java.util.ArrayList;
import java.util.List;

import range.Checks;

public final class StorageRequest implements RequestMatcher {
   public final Context context;
   public final List items;
   public final StorageLoader storageManager;

   public StorageRequest(Application context, StorageLoader sm, ArrayList items) {
      super();
      Checks.checkNotNullParameter(context, "context");
      Checks.checkNotNullParameter(sm, "sm");
      this.context = context;
      this.storageManager = sm;
      this.items = items;
   }

   @Override
   public final boolean matches(RequestMatcher other) {
      Checks.checkNotNullParameter(other, "other");
      // Matching is delegated to Checks.areEqual on this and other, and the class declares no
      // equals of its own.
      return Checks.areEqual(this, other);
   }
}
