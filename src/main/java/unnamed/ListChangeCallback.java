/*
 * Callbacks for list item removal, moves and range inserts, plus a check whether a move may
 * happen.
 */
package unnamed;

public interface ListChangeCallback {
  void onItemRemoved(int position);

  void onItemMoved(int fromPosition, int toPosition);

  void onRangeInserted(int positionStart, int itemCount);

  boolean canMoveItems(int fromPosition, int toPosition);
}
