package unnamed;

/**
 * Marker interface for data state observers.
 */
public interface DataStateObserver extends StateObserver {
}
