/*
 * Accessors for an element's IndexedHeap and its integer index in it.
 */
package unnamed;

public interface IndexedHolder {
  IndexedHeap getHeap();
  void setHeap(IndexedHeap heap);

  int getIndex();
  void setIndex(int index);
}
