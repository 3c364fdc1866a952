/*
 * Holds a list of items that have been checked so that each key maps to exactly one item. Equality
 * and hashing depend only on that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class UniqueItemSet {

   public UniqueItemSet(TopLabelToStacked... items) {

      // LinkedHashMap keeps keys in insertion order, so the validated items come out in that
      // order.
      Map<String, List<Object>> keyToListItem = new LinkedHashMap<>();
      if (items.length > 0) {
         TopLabelToStacked first = items[0];
         throw null;
      }

      List<Object> validateItems = new ArrayList<>();
      for (Map.Entry<String, List<Object>> entry : keyToListItem.entrySet()) {
         String caKey = entry.getKey();
         List<Object> cardItems = entry.getValue();

         // A key with zero or several items raises IllegalArgumentException, and the message lists
         // that key's items.
         if (cardItems.size() != 1) {
            throw new IllegalArgumentException("'" + caKey + "' must be unique. Actual [ [" +
                    IterableExtensions.joinToString(cardItems, null, null, null, 0, null, null, 63, null) + "]");
         }

         IterableExtensions.addAll(validateItems, cardItems);
      }

      // Copies the checked items into a new list, so the field does not share the working list.
      this.items = new ArrayList<>(validateItems);

      if (this.items.size() > 0) {
         ListCardItemUtils.checkItem(this.items.get(0));
         throw null;
      }
      this.enabled = false;
   }

   public final List<Object> getItems() {
      return items;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof UniqueItemSet)) {
         return false;
      }

      if (!Objects.equals(this.items, ((UniqueItemSet) other).items)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Hashes only the items list, consistent with equals.
      return this.items.hashCode();
   }

   public final boolean enabled;

   public final List<Object> items;
}
