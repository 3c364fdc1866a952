/*
 * Read view of one composition group; getGroupType defaults to null, so implementers need not
 * supply it.
 */
package unnamed;

public interface CompositionGroup extends androidx.compose.runtime.tooling.CompositionData {
   Object getKey();

   default Object getGroupType() {
      return null;
   }

   String getSourceInfo();

   Object getGroupIdentity();

   Iterable<Object> getData();
}
