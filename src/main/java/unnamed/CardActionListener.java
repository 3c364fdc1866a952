/*
 * Callback contract for card actions: enablement check, clicks, item changes.
 */
package unnamed;

public interface CardActionListener {
   boolean isActionEnabled();

   void onActionClicked(String action);

   void onItemsChanged(ItemSpec... items);
}
