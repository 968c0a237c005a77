/*
 * Wraps one StorageRequest, checked for null, in a type that implements Event.
 */
package app.storage.request;

import app.usecase.Event;

import range.Checks;

public final class StorageRequestWrapper implements Event {
   public final StorageRequest request;

   public StorageRequestWrapper(StorageRequest request) {
      super();
      Checks.checkNotNullParameter(request, "request");
      this.request = request;
   }
}
