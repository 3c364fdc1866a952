package unnamed;

/**
 * Marker interface that adds no members beyond KMutableCollection.
 */
public interface MutableListMarker extends kotlin.jvm.internal.markers.KMutableCollection {}
