/*
 * Marker interface that adds nothing to BaseListItemSource and only gives these sources a distinct
 * type.
 */
package unnamed;

public interface ListItemSource extends BaseListItemSource {}
