/*
 * Span factory that builds a FormattedTextSpan from the render context's theme and an Integer
 * property read from the store.
 */
package unnamed;

import io.noties.markwon.core.CoreProps;

public class TextFormatVisitor implements SpanFactory {
    @Override
    public Object createNode(RenderContext renderContext, PropertyStore propertyStore) {
        // The cast throws ClassCastException if the stored value is not an Integer; a null value
        // passes through to the span.
        return new FormattedTextSpan(renderContext.getTheme(), (Integer) CoreProps.d.d(propertyStore));
    }
}
