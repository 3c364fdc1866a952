/*
 * Keeps the first visible item's index and offset in two m34 holders and passes each index it
 * stores to prefetchState.l. snapTo and updateFromLayoutInfo write through the checked
 * updateIndexAndOffset. updateFromLayoutInfo also records the first item's key, which
 * findNearestIndex later uses to relocate the index, and snapTo drops that key.
 */
package unnamed;

public final class LazyListIndexTracker {
    public final m34 firstVisibleIndex;
    public final m34 firstVisibleOffset;
    public boolean hasScrolled;
    public final l83 prefetchState;
    /**
     * Set from layout info and cleared by snapTo; null when layout info had no first item.
     */
    public Object lastKnownKey;

    public LazyListIndexTracker(int initialFirstVisibleIndex, int initialFirstVisibleOffset) {
        this.firstVisibleIndex = kt5.a(initialFirstVisibleIndex);
        this.firstVisibleOffset = kt5.a(initialFirstVisibleOffset);
        // Starts at the same index as firstVisibleIndex.
        this.prefetchState = new l83(initialFirstVisibleIndex, 30, 100);
    }

    public final int getFirstVisibleItemIndex() {
        return this.firstVisibleIndex.getIntValue();
    }

    public final l83 getPrefetchState() {
        return this.prefetchState;
    }

    public final int getFirstVisibleItemOffset() {
        return this.firstVisibleOffset.getIntValue();
    }

    public final void snapTo(int index, int scrollOffset) {
        updateIndexAndOffset(index, scrollOffset);
        this.lastKnownKey = null;
    }

    public final void setFirstVisibleItemIndex(int i) {
        this.firstVisibleIndex.d(i);
    }

    public final void setFirstVisibleItemOffset(int i) {
        this.firstVisibleOffset.d(i);
    }

    public final void updateIndexAndOffset(int index, int scrollOffset) {
        // The int is widened to float for this test; a negative index throws before anything is
        // written.
        if (index >= 0.0f) {
            setFirstVisibleItemIndex(index);
            this.prefetchState.l(index);
            setFirstVisibleItemOffset(scrollOffset);
            return;
        }
        throw new IllegalArgumentException(("Index should be non-negative (" + index + ')').toString());
    }

    public final void updateFromLayoutInfo(d93 layoutInfo) {
        e93 firstItem = layoutInfo.k();
        // Stored on every call, even when the branch below is skipped.
        this.lastKnownKey = firstItem != null ? firstItem.c() : null;
        // hasScrolled latches: once layoutInfo.c() has been positive, later calls keep updating
        // even when it returns 0.
        if (this.hasScrolled || layoutInfo.c() > 0) {
            this.hasScrolled = true;
            int scrollOffset = layoutInfo.l();
            if (scrollOffset >= 0.0f) {
                e93 firstItemInfo = layoutInfo.k();
                // With no first item the index falls back to 0, while the offset still comes from
                // layoutInfo.l().
                updateIndexAndOffset(firstItemInfo != null ? firstItemInfo.getIndex() : 0, scrollOffset);
                return;
            }
            // The key above is already stored when this is thrown.
            throw new IllegalStateException(("scrollOffset should be non-negative (" + scrollOffset + ')').toString());
        }
    }

    public final void setScrollOffset(int scrollOffset) {
        // Index and prefetch state are left unchanged.
        if (scrollOffset >= 0.0f) {
            setFirstVisibleItemOffset(scrollOffset);
            return;
        }
        throw new IllegalStateException(("scrollOffset should be non-negative (" + scrollOffset + ')').toString());
    }

    /**
     * Asks LazyLayoutItemProviderKt.findIndexByKey where lastKnownKey now sits, starting from index. When it moved, only the stored
     * index changes and the offset is kept.
     */
    public final int findNearestIndex(b93 itemsProvider, int index) {
        int nearestIndex = LazyLayoutItemProviderKt.findIndexByKey(itemsProvider, this.lastKnownKey, index);
        // prefetchState also receives the relocated index.
        if (index != nearestIndex) {
            setFirstVisibleItemIndex(nearestIndex);
            this.prefetchState.l(nearestIndex);
        }
        return nearestIndex;
    }
}
