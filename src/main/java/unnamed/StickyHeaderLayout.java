/*
 * Chooses a sticky header for a list of laid-out items, pins it, places it, and writes it into
 * that list. The header chosen is the last index in stickyHeaderIndices at or before the first
 * item's index. It sits at its own offset or at the top edge, whichever is lower, and the next
 * header pushes it upward.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class StickyHeaderLayout {
    public static final LayoutItem placeStickyHeader(List items, ItemSource itemSource, List stickyHeaderIndices, int afterContentPadding, int viewportStartOffset, int viewportEndOffset) {
        // Precondition: items must not be empty, since first throws on an empty list.
        // stickyHeaderIndices must be in ascending order for the scan below.
        int topStickyIndex = ((LayoutItem) CollectionsKt.first(items)).getIndex();
        int size = stickyHeaderIndices.size();
        int currentAnchor = -1;
        int nextStickyIndex = -1;
        int index = 0;
        // Finds the last sticky header at or before the first visible item and the one after it
        while (index < size && ((Number) stickyHeaderIndices.get(index)).intValue() <= topStickyIndex) {
            currentAnchor = ((Number) stickyHeaderIndices.get(index)).intValue();
            index++;
            // Holds the entry after the current anchor, or -1 once the list is used up. For
            // example, with indices [0, 5, 12] and a first item at index 7, the anchor is 5 and
            // the next index is 12.
            nextStickyIndex = index >= 0 && index <= CollectionsKt.getLastIndex(stickyHeaderIndices) ? ((Number) stickyHeaderIndices.get(index)).intValue() : -1;
        }
        int itemCount = items.size();
        int topStickyOffset = Integer.MIN_VALUE;
        int nextHeaderOffset = Integer.MIN_VALUE;
        int stickyItemPosition = -1;
        // Records the offsets of the anchor and the next header when they are among the laid-out
        // items. It also records the anchor's list position so the item can be replaced later.
        for (int position = 0; position < itemCount; position++) {
            LayoutItem item = (LayoutItem) items.get(position);
            if (item.getIndex() == currentAnchor) {
                topStickyOffset = item.getOffset();
                stickyItemPosition = position;
            } else if (item.getIndex() == nextStickyIndex) {
                nextHeaderOffset = item.getOffset();
            }
        }
        // No header at or before the first item means there is nothing to pin.
        if (currentAnchor == -1) {
            return null;
        }
        LayoutItem stickyItem = itemSource.itemAt(currentAnchor);
        stickyItem.setPinned(true);
        // The header never goes above -afterContentPadding. If the anchor is off screen, it sits
        // exactly at that edge.
        int placeOffset = topStickyOffset != Integer.MIN_VALUE ? Math.max(-afterContentPadding, topStickyOffset) : -afterContentPadding;
        // A visible next header caps the header so it ends where that header begins. For example,
        // a next offset of 40 and a size of 50 place it at -10.
        stickyItem.place(nextHeaderOffset != Integer.MIN_VALUE ? Math.min(placeOffset, nextHeaderOffset - stickyItem.getSize()) : placeOffset, viewportStartOffset, viewportEndOffset);
        // The pinned header replaces its own laid-out entry, or is added at the front when the
        // anchor was not laid out.
        if (stickyItemPosition != -1) {
            items.set(stickyItemPosition, stickyItem);
        } else {
            items.add(0, stickyItem);
        }
        return stickyItem;
    }
}
