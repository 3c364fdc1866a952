/*
 * Picks the Markwon list item span for the current node from the render properties.
 */
package unnamed;

import io.noties.markwon.core.CoreProps;

public class ListItemSpanFactory implements SpanFactory {
    @Override // unnamed.SpanFactory
    public Object createSpan(RenderContext renderContext, PropertyStore propertyStore) {
        // Bullets get their nesting level; ordered items get a label such as "3." followed by a
        // non-breaking space.
        return CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.require(propertyStore) ? new BulletItemSpan(renderContext.theme(), CoreProps.BULLET_LIST_ITEM_LEVEL.require(propertyStore)) : new OrderedItemSpan(renderContext.theme(), CoreProps.ORDERED_LIST_ITEM_NUMBER.require(propertyStore) + ".\u00a0");
    }
}
