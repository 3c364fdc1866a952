package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Kotlin's marker for read-only collections and iterators (KMappedMarker) under the name its implementers use. */
public interface Resettable extends KMappedMarker {
}
