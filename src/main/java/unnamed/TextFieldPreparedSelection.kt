/*
 * Wraps a text field value with its layout and offset mapping so selection edits can be prepared.
 * It turns the current selection into edit commands, rebuilds the field value with the current
 * selection, and moves the cursor one line up or down by measuring the cursor position in the
 * layout. The line moves do nothing when w() is empty or there is no layout, and they return the
 * same instance so calls can be chained.
 */
package unnamed

import androidx.compose.ui.text.h
import androidx.compose.ui.text.input.TextFieldValue

internal class TextFieldPreparedSelection(
    val textFieldValue: TextFieldValue,
    offsetMapping: OffsetMapper,
    val layoutResult: TextLayoutResultWrapper?,
    horizontalPosition: PreparedSelectionState
) : BaseTextPreparedSelection<TextFieldPreparedSelection>(
    textFieldValue.c(),
    textFieldValue.e(),
    layoutResult?.textLayout,
    offsetMapping,
    horizontalPosition
) {

    /**
     * When h.h(u()) is true, the orElse callback supplies the single command, and the result is
     * null if the callback returns null. Otherwise the result commits an empty string, then sets a
     * selection that starts and ends at h.l(u()).
     */
    fun selectionOrCursorList(orElse: Function1): List<Command>? {
        return if (h.h(u())) {
            orElse(this)?.let { listOf(it) }
        } else {
            val command1 = CommitTextCommand("", 0)
            val command2 = SetSelectionCommand(
                h.l(u()),
                h.l(u())
            )
            listOf(command1, command2)
        }
    }

    fun withCurrentSelection(): TextFieldValue {
        return TextFieldValue.b(
            textFieldValue, e(),
            u(), null, 4, null
        )
    }

    /**
     * Gets the cursor rectangle at the transformed offset and shifts its top by d times the height
     * of the text bounding box; d is 1 for down and -1 for up. The layout offset at that point is
     * then mapped back through p(). Without both sets of coordinates, the box falls back to
     * Rect2.zero.
     */
    fun verticalOffsetFor(layout: TextLayoutResultWrapper, d: Int): Int {
        val innerCoordinates = layout.innerCoordinates
        val textBoundingBox = innerCoordinates?.let {
            layout.outerCoordinates?.localBoundingBoxOf(it)
        } ?: Rect2.zero
        val x = p().originalToTransformed(
            h.i(
                textFieldValue.e()
            )
        )
        val xoffset = layout.textLayout.getCursorRect(x)
        val left = xoffset.left
        val top = (
            xoffset
                .top + textBoundingBox.size.height * d
            )

        val nextOffset = p().transformedToOriginal(
            layout.textLayout.getOffsetForPosition(
                Offset(
                    left,
                    top
                )
            )
        )
        return nextOffset
    }

    fun moveCursorNextLine(): TextFieldPreparedSelection {
        if (w().isNotEmpty()) {
            layoutResult?.let {
                T(
                    verticalOffsetFor(it, 1)
                )
            }
        }
        return this
    }

    fun movePreviousLine(): TextFieldPreparedSelection {
        if (w().isNotEmpty()) {
            layoutResult?.let {
                T(
                    verticalOffsetFor(it, -1)
                )
            }
        }
        return this
    }
}
