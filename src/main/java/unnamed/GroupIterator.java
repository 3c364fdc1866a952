/*
 * Read-only iterator over the groups of a Compose table from a start index up to an exclusive end,
 * yielding a SlotGroup for each. It records table.p() when it is created, and each next() compares
 * the current value with that record, throwing ConcurrentModificationException if it changed. The
 * constructor itself throws when table.q() returns true.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class GroupIterator implements Iterator<CompositionGroup>, KMappedMarker {
   public final androidx.compose.runtime.l table;
   public int index;
   public final int end;
   public final int version;

   public GroupIterator(androidx.compose.runtime.l tableValue, int index, int end) {
      this.table = tableValue;
      this.end = end;
      this.index = index;
      this.version = tableValue.p();
      if (tableValue.q()) {
         throw new ConcurrentModificationException();
      }
   }

   @Override
   public boolean hasNext() {
      return this.index < this.end;
   }

   @Override
   public CompositionGroup next() {
      this.checkVersion();
      int groupIndex = this.index;
      // The index advances by the size GroupArrays.groupSize reports for this group, not by one,
      // so the next call starts where this group ends.
      this.index += GroupArrays.groupSize(this.table.i(), groupIndex);
      return new SlotGroup(this.table, groupIndex, this.version);
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public final void checkVersion() {
      if (this.table.p() != this.version) {
         throw new ConcurrentModificationException();
      }
   }
}
