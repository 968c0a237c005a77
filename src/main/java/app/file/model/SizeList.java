/*
 * Wraps a list of sizes, checked for null at construction and stored as the reference given.
 */
package app.file.model;

import java.util.ArrayList;
import java.util.List;

import range.Checks;

public final class SizeList {
   public final List sizes;

   public SizeList(ArrayList sizes) {
      super();
      Checks.checkNotNullParameter(sizes, "sizes");
      this.sizes = sizes;
   }
}
