/*
 * Marker type: a CardContent is a BaseContent and adds no members.
 */
package unnamed;

public interface CardContent extends BaseContent {}
