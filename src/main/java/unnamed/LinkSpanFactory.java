/*
 * Builds a LinkSpan from the render theme, the link resolver and the LINK_DESTINATION read from
 * the property store, cast to String.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.LinkSpan;

public class LinkSpanFactory implements SpanFactory {
	@Override
	public Object createSpan(@NonNull RenderContext renderContext, @NonNull PropertyStore propertyStore) {
		return new LinkSpan(renderContext.getTheme(), (String) CoreProps.LINK_DESTINATION.get(propertyStore), renderContext.getLinkResolver());
	}
}
