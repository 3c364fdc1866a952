/*
 * Keeps per-key SlotHolder objects in step with the list of visible LayoutItems that each update
 * call receives, comparing the IndexMapper kept from the previous call with the one the ItemSource
 * now supplies. Keys that moved in from elsewhere are stacked by size just before the visible
 * range or from insertPos after it. Keys that left the list but still have a position are fetched
 * from the source, marked stale, laid out past either end and added to the caller's list. slots,
 * positionMap and lastIndex persist between calls, reset clears them, and the other collections
 * are emptied before update returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListUpdater {

    /**
     * Key-to-index mapping from the latest update. update keeps the earlier one in a local to spot
     * moved keys, and reset sets this field to IndexMapper.EMPTY.
     */
    public IndexMapper positionMap;
    /**
     * One holder per tracked key, kept in insertion order, so staleKeys visits keys in the order
     * they were first tracked.
     */
    public final Map<Object, SlotHolder> slots = new LinkedHashMap<Object, SlotHolder>();

    /**
     * Scratch set for one update: it starts with every tracked key and loses each key still in the
     * new list, leaving the keys that dropped out.
     */
    public final LinkedHashSet<Object> staleKeys = new LinkedHashSet<Object>();
    /**
     * Moved-in items, and below them dropped-out items, split by the side of the visible range
     * they belong on; update clears all four lists at its end.
     */
    public final List<LayoutItem> leadingItems = new ArrayList<LayoutItem>();
    public final List<LayoutItem> trailingItems = new ArrayList<LayoutItem>();
    public final List<LayoutItem> leadingRemoved = new ArrayList<LayoutItem>();
    public final List<LayoutItem> trailingRemoved = new ArrayList<LayoutItem>();

    /**
     * Index of the last item in the latest list given to update: 0 if that list was empty, -1
     * after reset. Old indices are compared with the previous value, and new positions with the
     * current one, to pick a side.
     */
    public int lastIndex;

    /**
     * Visits each slot of the item through NullUtils.ignoreAndReturnNull and always returns false;
     * update reads true as "needs a holder" and false as "stop tracking this key".
     */
    public boolean resetItem(LayoutItem layout) {
        int slotCount = layout.getSlotCount();
        for (int index = 0; index < slotCount; index++) {
            NullUtils.ignoreAndReturnNull(layout.getSlot(index));
        }

        return false;
    }

    /**
     * Works in three passes: per-item binding, placement of moved-in items, then placement of
     * dropped-out keys, which are also inserted into items, so items must be mutable. insertPos is
     * size when isReverse and trailing otherwise.
     */
    public void update(int leading, int trailing, int size, List items, ItemSource state, boolean isReverse, boolean previousValue, boolean func, TaskScope coroutineScope) {
        // Keep the previous mapper before replacing it. It is null on the first call, so no key
        // can count as moved then.
        IndexMapper map = this.positionMap;
        this.positionMap = state.getPositionMap();
        int totalItems = items.size();
        boolean hasSlotItems = false;
        int index = 0;

        while (index < totalItems) {
            if (!this.resetItem((LayoutItem) items.get(index))) {
                ++index;
            } else {
                hasSlotItems = true;
                break;
            }
        }

        // Nothing to track and nothing tracked so far: drop all state.
        if (!hasSlotItems) {
            if (this.slots.isEmpty()) {
                this.reset();
                return;
            }
        }

        int previousLastIndex = this.lastIndex;
        LayoutItem lastItem = (LayoutItem) CollectionsKt.lastOrNull(items);
        // Set the new last index before the stale pass, which compares against it;
        // previousLastIndex keeps the old value for the moved-item split.
        this.lastIndex = lastItem != null ? lastItem.getIndex() : 0;
        int trailingOffset = 0;
        // Start offset for trailing moved-in items, and for trailing removed items when
        // previousValue is false, for example size 1000 in reverse mode.
        int insertPos = isReverse ? size : trailing;
        if (isReverse) {
            RangeChecks.checkRange(0, leading);
        } else {
            RangeChecks.checkRange(leading, 0);
        }
        // True when previousValue is set or func is clear; it gates rebinding of existing holders,
        // the moved-item pass and slot refreshes for removed items.
        boolean hasAnimation = (previousValue || !func);

        this.staleKeys.addAll(this.slots.keySet());

        index = 0;
        int itemCount = items.size();

        while (index < itemCount) {
            LayoutItem layoutItem = (LayoutItem) items.get(index);
            this.staleKeys.remove(layoutItem.getKey());
            if (this.resetItem(layoutItem)) {
                SlotHolder slotHolder = this.slots.get(layoutItem.getKey());

                // For a new holder: if the old mapper had the key at a different index, the item
                // moved in and is queued by side. Otherwise, whether at the same index or never
                // seen, it is laid out in place on the main axis of its first slot offset, y if
                // flipped and x otherwise.
                if (slotHolder == null) {
                    slotHolder = new SlotHolder();
                    slotHolder.bindSlots(layoutItem, coroutineScope);
                    this.slots.put(layoutItem.getKey(), slotHolder);

                    int previousIndex = map != null ? map.indexOf(layoutItem.getKey()) : -1;
                    // Example: with previousLastIndex 10, a key that was at 3 goes to leadingItems
                    // and a key that was at 15 goes to trailingItems.
                    if (layoutItem.getIndex() != previousIndex && previousIndex != -1) {
                        if (previousIndex < previousLastIndex) {
                            this.leadingItems.add(layoutItem);
                        } else {
                            this.trailingItems.add(layoutItem);
                        }
                    } else {
                        long offset = layoutItem.getPackedOffset(0);
                        this.applyLayout(layoutItem, layoutItem.isFlipped() ? PackedIntOffset.getY(offset) : PackedIntOffset.getX(offset), slotHolder);
                        if (previousIndex == -1 && map != null) {
                            for (DelayMark slot : slotHolder.getSlots()) {
                            }
                        }
                    }
                } else if (hasAnimation) {
                    // For a key that was already tracked, the holder is rebound to the item's
                    // current slot count and refreshed.
                    slotHolder.bindSlots(layoutItem, coroutineScope);
                    for (DelayMark slot : slotHolder.getSlots()) {
                    }
                    this.refreshSlots(layoutItem);
                }
            } else {
                // Items that resetItem rejects lose their holder, so a later update treats them as
                // new.
                this.slots.remove(layoutItem.getKey());
            }

            ++index;
        }

        if (hasAnimation && map != null) {
            if (this.leadingItems.size() > 1) {
                // Sorted by previous index, highest first, then stacked backwards by size: sizes
                // 10 then 20 land at -10 and -30.
                CollectionsKt.sortWith(this.leadingItems, new ReversedStartPositionComparator(map));
            }
            int leadingOffset = 0;
            index = 0;
            int count = this.leadingItems.size();

            while (index < count) {
                LayoutItem item = this.leadingItems.get(index);
                leadingOffset += item.getSize();
                applyLayoutWithDefaults$default(this, item, 0 - leadingOffset, null, 4, null);
                this.refreshSlots(item);
                ++index;
            }

            if (this.trailingItems.size() > 1) {
                // Sorted by previous index, lowest first, then laid end to end from insertPos:
                // with insertPos 800 and sizes 40 and 60, the positions are 800 and 840.
                CollectionsKt.sortWith(this.trailingItems, new StartPositionComparator(map));
            }

            int offset = 0;
            index = 0;
            count = this.trailingItems.size();

            while (index < count) {
                LayoutItem item = this.trailingItems.get(index);
                int nextOffset = offset + item.getSize();
                applyLayoutWithDefaults$default(this, item, insertPos + offset, null, 4, null);
                this.refreshSlots(item);

                ++index;
                offset = nextOffset;
            }
        }

        Iterator<Object> keyIterator = this.staleKeys.iterator();
        while (keyIterator.hasNext()) {
            Object key = keyIterator.next();
            IndexMapper newMapper = this.positionMap;
            int newPosition = newMapper.indexOf(key);
            if (newPosition == -1) {
                this.slots.remove(key);
                continue;
            }

            LayoutItem selectedItem = state.getItem(newPosition);
            selectedItem.markStale(true);
            for (DelayMark slot : ((SlotHolder) MapUtils.getValue(this.slots, key)).getSlots()) {
            }

            IndexMapper oldMapper = map;
            // If the key has the same index in both mappers, its holder is dropped instead of
            // placing the item. With no old mapper this test fails, so the item is always placed.
            if (oldMapper != null && newPosition == oldMapper.indexOf(key)) {
                this.slots.remove(key);
            } else {
                // Split against the new last index: with lastIndex 20, new position 4 goes to the
                // leading list and 35 to the trailing list.
                if (newPosition < this.lastIndex) {
                    this.leadingRemoved.add(selectedItem);
                } else {
                    this.trailingRemoved.add(selectedItem);
                }
            }
        }

        if (this.leadingRemoved.size() > 1) {
            CollectionsKt.sortWith(this.leadingRemoved, new ReversedEndPositionComparator(positionMap));
        }

        int removedOffset = 0;
        int removedCount = leadingRemoved.size();
        int removedIndex = 0;

        while (removedIndex < removedCount) {
            LayoutItem item = leadingRemoved.get(removedIndex);
            removedOffset += item.getSize();
            int newOffset;

            // With previousValue, the stack hangs off the first visible item's offset, which needs
            // items to be non-empty because Kotlin's first throws on an empty list: offset 12 with
            // sizes 10 and 20 gives 2 and -18. Otherwise it starts from 0, giving -10 and -30.
            if (previousValue) {
                newOffset = ((LayoutItem) CollectionsKt.first(items)).getOffset() - removedOffset;
            } else {
                newOffset = 0 - removedOffset;
            }

            item.setLayout(newOffset, trailing, size);
            if (hasAnimation) {
                this.refreshSlots(item);
            }

            ++removedIndex;
        }

        if (this.trailingRemoved.size() > 1) {
            CollectionsKt.sortWith(this.trailingRemoved, new EndPositionComparator(this.positionMap));
        }

        removedCount = this.trailingRemoved.size();
        removedIndex = 0;

        while (removedIndex < removedCount) {
            LayoutItem item = trailingRemoved.get(removedIndex);
            int itemOffset;

            // With previousValue, the stack starts right after the last visible item: offset 100,
            // size 50 and removed sizes 20 and 30 give 150 and 170. Otherwise it starts at
            // insertPos. trailingOffset grows only after each position is taken.
            if (previousValue) {
                LayoutItem lastVisible = (LayoutItem) CollectionsKt.last(items);
                itemOffset = lastVisible.getOffset() + lastVisible.getSize() + trailingOffset;
            } else {
                itemOffset = insertPos + trailingOffset;
            }

            trailingOffset += item.getSize();
            item.setLayout(itemOffset, trailing, size);

            if (hasAnimation) {
                this.refreshSlots(item);
            }

            ++removedIndex;
        }

        // leadingRemoved is in descending order; reversing it in place makes items run leading
        // removed, visible, trailing removed, each part in index order.
        List reversedList = this.leadingRemoved;
        CollectionsKt.reverse(reversedList);
        items.addAll(0, reversedList);
        items.addAll(this.trailingRemoved);

        this.leadingItems.clear();
        this.trailingItems.clear();
        this.leadingRemoved.clear();
        this.trailingRemoved.clear();
        this.staleKeys.clear();
    }

    /**
     * Drops every holder and the mapper; lastIndex -1 marks that no list has been seen.
     */
    public void reset() {
        this.slots.clear();
        this.positionMap = IndexMapper.EMPTY;
        this.lastIndex = -1;
    }

    public void refreshSlots(LayoutItem item) {
        for (DelayMark slot : ((SlotHolder) MapUtils.getValue(this.slots, item.getKey())).getSlots()) {
        }
    }

    /**
     * isFlipped picks the coordinate to change: pos goes into the second coordinate of the packed
     * offset for flipped items and into the first coordinate otherwise.
     */
    public void applyLayout(LayoutItem item, int pos, SlotHolder slotHolder) {
        long oldValue = item.getPackedOffset(0);
        if (item.isFlipped()) {
            PackedIntOffset.packWithDefaults(oldValue, 0, pos, 1, null);
        } else {
            PackedIntOffset.packWithDefaults(oldValue, pos, 0, 2, null);
        }

        DelayMark[] slots = slotHolder.getSlots();
        for (DelayMark slot : slots) {
        }
    }

    // Bit 4 of the mask means the slot holder was not given and is looked up by the item's key.
    public static void applyLayoutWithDefaults$default(
            ItemListUpdater updater, LayoutItem item, int pos, SlotHolder slotHolder, int mask, Object marker
    ) {
        if ((mask & 4) != 0) {
            slotHolder = (SlotHolder) MapUtils.getValue(updater.slots, item.getKey());
        }

        // update always calls this with mask 4, so the holder is the one stored under the item's
        // key.
        updater.applyLayout(item, pos, slotHolder);
    }

    /**
     * Returns null when the key has no holder or its array is null; an index past the array's
     * length throws ArrayIndexOutOfBoundsException.
     */
    public DelayMark getSlot(Object key, int index) {
        SlotHolder slotHolder = this.slots.get(key);
        if (slotHolder != null) {
            DelayMark[] slots = slotHolder.getSlots();
            return slots != null ? slots[index] : null;
        }
        return null;
    }

    public static final class SlotHolder {

        public DelayMark[] slots;

        public SlotHolder() {
            this.slots = NullUtils.getEmptyArray();
        }

        public final DelayMark[] getSlots() {
            return this.slots;
        }

        public final void bindSlots(LayoutItem item, TaskScope scope) {
            int slotCount = item.getSlotCount();
            int oldSize = this.slots.length;
            for (int i = slotCount; i < oldSize; ++i) {
                DelayMark slot = this.slots[i];
            }

            // Resizes only when the slot count changes. Arrays.copyOf keeps the leading entries
            // and pads with null, so growing from 2 slots to 4 adds two nulls and shrinking drops
            // the tail.
            if (this.slots.length != item.getSlotCount()) {
                this.slots = Arrays.copyOf(this.slots, item.getSlotCount());
                Intrinsics.checkNotNullExpressionValue(this.slots, "copyOf(this, newSize)");
            }

            slotCount = item.getSlotCount();
            for (int i = 0; i < slotCount; ++i) {
                NullUtils.ignoreAndReturnNull(item.getSlot(i));
                DelayMark prevSlot = this.slots[i];
                this.slots[i] = null;
            }
        }
    }

    /**
     * Orders items by their key's index in the given mapper, lowest first; update builds it from
     * the previous mapper for trailing moved-in items, and the identical EndPositionComparator
     * from the current mapper for trailing removed items.
     */
    public static final class StartPositionComparator implements Comparator {
        public final IndexMapper positionMap;

        public StartPositionComparator(IndexMapper positionMap) {
            this.positionMap = positionMap;
        }

        @Override
        public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues(
                    this.positionMap.indexOf(((LayoutItem) first).getKey()),
                    this.positionMap.indexOf(((LayoutItem) second).getKey())
            );
        }
    }

    public static final class EndPositionComparator implements Comparator {
        public final IndexMapper positionMap;

        public EndPositionComparator(IndexMapper positionMap) {
            this.positionMap = positionMap;
        }

        @Override
        public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues(
                    this.positionMap.indexOf(((LayoutItem) first).getKey()),
                    this.positionMap.indexOf(((LayoutItem) second).getKey())
            );
        }
    }

    /**
     * Highest index first, because the arguments are swapped; update uses it with the previous
     * mapper, and the reversed end comparator with the current mapper, for the leading lists.
     */
    public static final class ReversedStartPositionComparator implements Comparator {
        public final IndexMapper positionMap;

        public ReversedStartPositionComparator(IndexMapper positionMap) {
            this.positionMap = positionMap;
        }

        @Override
        public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues(
                    this.positionMap.indexOf(((LayoutItem) second).getKey()),
                    this.positionMap.indexOf(((LayoutItem) first).getKey())
            );
        }
    }

    public static final class ReversedEndPositionComparator implements Comparator {
        public final IndexMapper positionMap;

        public ReversedEndPositionComparator(IndexMapper positionMap) {
            this.positionMap = positionMap;
        }

        @Override
        public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues(
                    this.positionMap.indexOf(((LayoutItem) second).getKey()),
                    this.positionMap.indexOf(((LayoutItem) first).getKey())
            );
        }
    }
}
