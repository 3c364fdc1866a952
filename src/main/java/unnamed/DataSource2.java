package unnamed;

/**
 * Marker interface that adds no members beyond CollectionMarker.
 */
public interface DataSource2 extends kotlin.jvm.internal.markers.KMutableCollection {}
