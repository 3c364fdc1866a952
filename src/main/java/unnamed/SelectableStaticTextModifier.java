/*
 * A modifier node that creates a TextAnnotatedStringNode, delegates to it and forwards each
 * measuring, intrinsic and drawing override to that node. The only state it adds is a
 * SelectionController, which must be non-null. updateText passes new text parameters to the
 * delegate and then invalidates measurement, so the next layout pass uses them.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.ui.text.font.e;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectableStaticTextModifier extends DelegatingNode implements androidx.compose.ui.node.b, DrawModifierNode, GlobalPositionAwareModifierNode {
    public SelectionController selectionController;
    public final TextAnnotatedStringNode textNode;

    public SelectableStaticTextModifier(androidx.compose.ui.text.a text, TextStyle style, e.b fontFamilyResolver, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders, Function1 onPlaceholderLayout, SelectionController selectionController, ColorProducer color, DefaultConstructorMarker defaultConstructorMarker) {
        // Ignores the marker and passes every argument through to the main constructor unchanged.
        this(text, style, fontFamilyResolver, onTextLayout, overflow, softWrap, maxLines, minLines, placeholders, onPlaceholderLayout, selectionController, color);
    }

    public SelectableStaticTextModifier(androidx.compose.ui.text.a text, TextStyle style, e.b fontFamilyResolver, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders, Function1 onPlaceholderLayout, SelectionController selectionController, ColorProducer color) {
        this.selectionController = selectionController;
        // The node is created and delegated before the null check, and it receives the controller
        // as well. A null controller still ends in IllegalArgumentException after the delegation.
        this.textNode = (TextAnnotatedStringNode) delegate(new TextAnnotatedStringNode(text, style, fontFamilyResolver, onTextLayout, overflow, softWrap, maxLines, minLines, placeholders, onPlaceholderLayout, this.selectionController, color, null));
        if (this.selectionController == null) {
            throw new IllegalArgumentException("Do not use SelectionCapableStaticTextModifier unless selectionController != null".toString());
        }
    }

    /**
     * The selectionController field keeps the controller given at construction. The controller
     * passed here reaches only the delegate, through q2.
     */
    public final void updateText(androidx.compose.ui.text.a text, TextStyle style, List placeholders, int minLines, int maxLines, boolean softWrap, e.b fontFamilyResolver, int overflow, Function1 onTextLayout, Function1 onPlaceholderLayout, SelectionController selectionController, ColorProducer color) {
        TextAnnotatedStringNode textNode = this.textNode;
        // Java evaluates the four arguments left to right, so r2, t2, s2 and q2 all run in that
        // order before e2 receives their results.
        textNode.e2(textNode.r2(color, style), this.textNode.t2(text), this.textNode.s2(style, placeholders, minLines, maxLines, softWrap, fontFamilyResolver, overflow), this.textNode.q2(onTextLayout, onPlaceholderLayout, selectionController));
        // Without this call, the node would not be measured again after the text or style changed.
        ComposeNodeUtils.invalidateMeasurement(this);
    }

    @Override
    public MeasureResult d(androidx.compose.ui.layout.e measureScope, MeasurableOwner measurable, long constraints) {
        // Measuring is left entirely to the delegate, and the remaining overrides forward in the
        // same way.
        return this.textNode.l2(measureScope, measurable, constraints);
    }

    @Override
    public int f(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return this.textNode.n2(intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    // Position changes need no handling here.
    @Override
    public void onGloballyPositioned(LayoutCoordinates coordinates) {}

    @Override
    public int m(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return this.textNode.j2(intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public int p(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return this.textNode.m2(intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public int v(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return this.textNode.k2(intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public void draw(ContentDrawScope contentDrawScope) {
        // Drawing is also done by the delegated text node.
        this.textNode.f2(contentDrawScope);
    }
}
