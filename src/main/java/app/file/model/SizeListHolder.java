/*
 * Wraps a list of sizes; the list is checked for null at construction and stored as the reference
 * passed in.
 */
package app.file.model;

import java.util.ArrayList;
import java.util.List;

import range.Checks;

public final class SizeListHolder {
   public final List sizes;

   public SizeListHolder(ArrayList sizes) {
      super();
      Checks.checkNotNullParameter(sizes, "sizes");
      this.sizes = sizes;
   }
}
