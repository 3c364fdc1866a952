/*
 * Each createDefault call returns a new MonthDefaults made from 2, 0 and 0, and INSTANCE holds no
 * state.
 */
package unnamed;

public final class Defaults {
   public static final Defaults INSTANCE = new Defaults();

   public static final MonthDefaults createDefault() {
      return new MonthDefaults(2, 0, 0);
   }
}
