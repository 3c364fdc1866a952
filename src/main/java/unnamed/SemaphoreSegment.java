/*
 * Segment of slot cells for a coroutine semaphore queue, with SemaphoreDefaults.slotCount cells.
 * When a waiter is cancelled, its slot is overwritten with the cancelled marker, and the base
 * segment is then told that a cell was cleared.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends BaseSegment {

    /**
     * Holds one atomic cell per slot, so the array length matches getSegmentSize.
     */
    public final AtomicReferenceArray cells = new AtomicReferenceArray(SemaphoreDefaults.slotCount());

    @Override
    public int getSegmentSize() {
        return SemaphoreDefaults.slotCount();
    }

    public SemaphoreSegment(long id, SemaphoreSegment previous, int counter) {
        super(id, previous, counter);
    }

    public final AtomicReferenceArray getCells() {
        return this.cells;
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        StateMarker marker;
        marker = SemaphoreDefaults.cancelledMarker();
        getCells().set(index, marker);
        onCellCleared();
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
