/*
 * Defines four distinct TaskTypes instances, created once in the static initializer, plus a shared
 * EnumErrorFactory built from fixed arguments. The instances carry no fields and differ only by
 * identity.
 */
package app.browse;

import viewer.EnumErrorFactory;

public final class TaskTypes {
   public static final EnumErrorFactory version;
   public static final TaskTypes first;
   public static final TaskTypes second;
   public static final TaskTypes third;
   public static final TaskTypes fourth;

   static {
      version = new EnumErrorFactory(23, 0);
      first = new TaskTypes();
      second = new TaskTypes();
      third = new TaskTypes();
      fourth = new TaskTypes();
   }
}
