package unnamed;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A raw List that Kotlin sees as a read-only list (KMappedMarker).
 */
public interface ExtendedList extends List, KMappedMarker {
}
