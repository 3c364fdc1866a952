/*
 * Holds two shared StateRecord slots and factory methods that wrap a ProviderFunction in a
 * DerivedSnapshotState, with or without a MutationPolicy.
 */
package unnamed;

import androidx.compose.runtime.DerivedSnapshotState;

public abstract class DerivedStates {
   public static final StateRecord stateRecord = new StateRecord();
   public static final StateRecord emptyCache = new StateRecord();

   public static final StateRecord getStateRecord() {
      return stateRecord;
   }

   public static final NodeStack getEmptyCache() {
      StateRecord cache = emptyCache;
      Object stack = cache.get();
      // The empty NodeStack is built on the first request and stored in emptyCache, so later calls
      // can reuse it.
      if (stack == null) {
         NodeEntry[] entries = new NodeEntry[0];
         stack = new NodeStack(entries, 0);
         cache.set(stack);
      }

      return (NodeStack)stack;
   }

   public static final ValueSource2 derivedStateOf(ProviderFunction calculation) {
      // Passes a null policy; derivedStateOfWithPolicy passes the caller's policy instead.
      return new DerivedSnapshotState(calculation, null);
   }

   public static final ValueSource2 derivedStateOfWithPolicy(MutationPolicy policy, ProviderFunction calculation) {
      return new DerivedSnapshotState(calculation, policy);
   }
}
