/*
 * Fills an Android CursorAnchorInfo.Builder for a text field with the selection and, on request,
 * the caret location, character boxes of the composing text, editor bounds and visible line
 * bounds. Offsets in the shown text go through IntMapper.unmap before layout queries. Each box or
 * caret is tested against innerTextFieldBounds to set the visible, invisible and RTL flags.
 * buildCursorAnchorInfo resets the builder, calls the other methods in order and builds the
 * result.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import kotlin.ranges.RangesKt;

public abstract class CursorAnchorInfoHelper2 {
    /**
     * Reads four floats (left, top, right, bottom) per character for the whole unmapped
     * composition in one call. Each shown position is then reported with the box of its unmapped
     * offset.
     */
    public static final android.view.inputmethod.CursorAnchorInfo.Builder addCharacterBounds(android.view.inputmethod.CursorAnchorInfo.Builder builder, int compositionStart, int compositionEnd, IntMapper offsetMapping, TextLayout textLayoutResult, Rect2 innerTextFieldBounds) {
        int coercedOriginOffset = offsetMapping.unmap(compositionStart);
        int coercedOriginEnd = offsetMapping.unmap(compositionEnd);
        // Sized from the unmapped range: unmapped offsets 3 to 7 give 16 floats.
        float[] characterBoundsArray = new float[(coercedOriginEnd - coercedOriginOffset) * 4];
        textLayoutResult.getLayoutResult().getBoundingBoxes(pb6.b(coercedOriginOffset, coercedOriginEnd), characterBoundsArray, 0);
        int position = compositionStart;
        while (position < compositionEnd) {
            int menuEnd = offsetMapping.unmap(position);
            // With unmapped start 3, a character at unmapped offset 5 reads array indices 8 to 11.
            int offset = (menuEnd - coercedOriginOffset) * 4;
            Rect2 characterBox = new Rect2(characterBoundsArray[offset], characterBoundsArray[offset + 1], characterBoundsArray[offset + 2], characterBoundsArray[offset + 3]);
            int characterFlags = 0;
            boolean containsLT = innerTextFieldBounds.overlaps(characterBox);
            if (containsLT) {
                // Flag 1 is FLAG_HAS_VISIBLE_REGION, set when the box overlaps the inner bounds at
                // all.
                characterFlags |= 1;
            }
            // Flag 2, FLAG_HAS_INVISIBLE_REGION, is set when the top-left or bottom-right corner
            // lies outside, so a partly clipped box carries both 1 and 2.
            if (!containsPoint(innerTextFieldBounds, characterBox.getLeft(), characterBox.getTop()) || !containsPoint(innerTextFieldBounds, characterBox.getRight(), characterBox.getBottom())) {
                characterFlags |= 2;
            }
            ResolvedTextDirection direction = textLayoutResult.getParagraphDirection(menuEnd);
            if (direction == ResolvedTextDirection.Rtl) {
                // Flag 4 is FLAG_IS_RTL, taken from the paragraph direction at that offset.
                characterFlags |= 4;
            }
            builder.addCharacterBounds(position, characterBox.getLeft(), characterBox.getTop(), characterBox.getRight(), characterBox.getBottom(), characterFlags);
            ++position;
        }
        return builder;
    }

    public static final android.view.inputmethod.CursorAnchorInfo buildCursorAnchorInfo(android.view.inputmethod.CursorAnchorInfo.Builder builder, TextFieldValue value, IntMapper offsetMapping, TextLayout textLayoutResult, Matrix matrix, Rect2 innerTextFieldBounds, Rect2 decorationBoxBounds, boolean includeInsertionMarker, boolean includeCharacterBounds, boolean includeEditorBounds, boolean includeLineBounds) {
        // Clears earlier state so a reused builder carries nothing from a previous call.
        builder.reset();
        builder.setMatrix(matrix);
        int coercedSelectionStart = TextRange.l(value.e());
        int coercedSelectionEnd = TextRange.k(value.e());
        builder.setSelectionRange(coercedSelectionStart, coercedSelectionEnd);
        if (includeInsertionMarker) {
            addInsertionMarker(builder, coercedSelectionStart, offsetMapping, textLayoutResult, innerTextFieldBounds);
        }
        if (includeCharacterBounds) {
            TextRange composition = value.d();
            // A missing composition gives -1 on both ends, which the check below rejects, and an
            // empty composition is rejected too.
            int coercedCompositionStart = composition != null ? TextRange.l(composition.r()) : -1;
            composition = value.d();
            int coercedCompositionEnd = composition != null ? TextRange.k(composition.r()) : -1;
            if (coercedCompositionStart >= 0 && coercedCompositionStart < coercedCompositionEnd) {
                builder.setComposingText(coercedCompositionStart, value.f().subSequence(coercedCompositionStart, coercedCompositionEnd));
                addCharacterBounds(builder, coercedCompositionStart, coercedCompositionEnd, offsetMapping, textLayoutResult, innerTextFieldBounds);
            }
        }
        // Editor bounds need API 33 and visible line bounds need API 34, the levels at which the
        // builder gained those calls.
        if (Build.VERSION.SDK_INT >= 33) {
            if (includeEditorBounds) {
                CursorAnchorInfoHelper.applyEditorBounds(builder, decorationBoxBounds);
            }
        }
        if (Build.VERSION.SDK_INT >= 34) {
            if (includeLineBounds) {
                CursorAnchorInfoHelper3.addVisibleLineBounds(builder, textLayoutResult, innerTextFieldBounds);
            }
        }
        return builder.build();
    }

    /**
     * Inclusive on all four edges, so a point on the border counts as inside.
     */
    public static final boolean containsPoint(Rect2 rect, float x2, float y2) {
        if (x2 <= rect.getRight() && rect.getLeft() <= x2 && y2 <= rect.getBottom() && rect.getTop() <= y2) {
            return true;
        }
        return false;
    }

    public static final android.view.inputmethod.CursorAnchorInfo.Builder addInsertionMarker(android.view.inputmethod.CursorAnchorInfo.Builder builder, int selectionEnd, IntMapper offsetMapping, TextLayout textLayoutResult, Rect2 innerTextFieldBounds) {
        int insertionMarkerFlags;
        int coercedSelectionEnd;
        // A negative offset means there is no caret, and the builder is returned unchanged.
        if (selectionEnd < 0) {
            return builder;
        }
        coercedSelectionEnd = offsetMapping.unmap(selectionEnd);
        Rect2 cursorRect = textLayoutResult.getCursorRect(coercedSelectionEnd);
        // The caret's x is clamped into 0 through the layout width, so -2 becomes 0 and a caret
        // past the text edge is reported at the edge.
        float dragDropObscuredBits2 = RangesKt.coerceIn(cursorRect.getLeft(), 0.0f, SizeUtils.widthOf(textLayoutResult.getSize()));

        boolean isInsertionMarkerInside2 = containsPoint(innerTextFieldBounds, dragDropObscuredBits2, cursorRect.getTop());
        boolean isBottomInside = containsPoint(innerTextFieldBounds, dragDropObscuredBits2, cursorRect.getBottom());
        ResolvedTextDirection direction = textLayoutResult.getParagraphDirection(coercedSelectionEnd);
        boolean isCaretRtl = direction == ResolvedTextDirection.Rtl;
        // The caret is visible when either end lies inside the inner bounds. Flag 2 is added when
        // either end is outside, so a half-clipped caret has both flags.
        if (isInsertionMarkerInside2 || isBottomInside) {
            insertionMarkerFlags = 1;
        } else {
            insertionMarkerFlags = 0;
        }
        if (!isInsertionMarkerInside2 || !isBottomInside) {
            insertionMarkerFlags |= 2;
        }
        if (isCaretRtl) {
            insertionMarkerFlags |= 4;
        }
        // The caret's bottom is passed both as the baseline and as the bottom.
        builder.setInsertionMarkerLocation(dragDropObscuredBits2, cursorRect.getTop(), cursorRect.getBottom(), cursorRect.getBottom(), insertionMarkerFlags);
        return builder;
    }
}
