/*
 * A lazily created, shared MemoryTrimRegistry whose onEvent ignores every event.
 */
package unnamed;

public class SharedEventListener implements MemoryTrimRegistry {
    public static SharedEventListener instance = null;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized SharedEventListener getInstance() {
        if (instance == null) {
            instance = new SharedEventListener();
        }
        return instance;
    }

    @Override 
    public void onEvent(TrimmableItem event) {
    }
}
