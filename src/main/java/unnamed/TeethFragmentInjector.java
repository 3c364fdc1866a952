/*
 * Field-injection helpers that assign a data repository and screen analytics directly into fields
 * of a TeethFragment.
 */
package unnamed;

import com.hp.babyplus.baby20.memories.teeth.TeethFragment;

public abstract class TeethFragmentInjector {
   public static void injectBabyDataRepository(TeethFragment fragment, BabyDataRepository instance) {
      fragment.babyRoomDatabaseManager = instance;
   }

   public static void injectScreenAnalytics(TeethFragment fragment, BabyPlusScreenAnalytics instance) {
      fragment.babyPlusScreenAnalytics = instance;
   }
}
