package unnamed;

/**
 * Marker interface that adds no members beyond CollectionMarker.
 */
public interface MutableListMarker extends kotlin.jvm.internal.markers.KMutableCollection {}
