package unnamed;

public interface CompositionGroup extends GroupContainer {
   Object getKey();

   /**
    * Defaults to null for groups that report no type.
    */
   default Object getGroupType() {
      return null;
   }

   String getSourceInfo();

   Object getGroupIdentity();

   Iterable<Object> getData();
}
