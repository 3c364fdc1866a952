/*
 * Returns the indices of lazy-list items that are shown enough to count as visible. It trims
 * laid-out items at the end, then at the start. The result is recomputed only when layout info
 * changes.
 */
package com.philips.uicomponent.customviews

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

@Composable
fun LazyListState.visibleItemsWithThreshold(
    percentThreshold: Float = 0.5f,
    enableOnePixel: Boolean = false // Whether an item counts as visible when as little as 1 pixel of it is shown
): List<Int> {
    return remember(this) {
        derivedStateOf {
            val visibleItems = layoutInfo.visibleItemsInfo
            if (layoutInfo.totalItemsCount == 0) {
                emptyList<Int>()
            } else {
                val res = visibleItems.toMutableList()
                val lastItem = res.last()
                // The margin is 1 pixel or a share of the last item's size, and both ends use it.
                // For example, a size of 200 and a threshold of 0.5 give 100.
                val pixelOffsetToTriggerVisibile =
                    if (enableOnePixel) 1f else lastItem.size * percentThreshold
                val viewportHeight = layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset

                // With the viewport starting at 0 and ending at 1000, a last item at offset 950
                // gives 950 + 100 > 1000, so it is dropped.
                if (lastItem.offset + pixelOffsetToTriggerVisibile > viewportHeight) {
                    res.removeLast()
                }

                val firstItem = res.firstOrNull()
                // An item at offset -150 with size 200 gives -150 + 200 - 100 = -50, which is
                // below 0, so it is dropped.
                if (firstItem != null && firstItem.offset + firstItem.size - pixelOffsetToTriggerVisibile < layoutInfo.viewportStartOffset) {
                    res.removeFirst()
                }
                res.map { it.index }
            }
        }
    }.value
}
