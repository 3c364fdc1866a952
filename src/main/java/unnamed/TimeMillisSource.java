/*
 * Adds a getMillis accessor returning a long to Compose's BoxScope.
 */
package unnamed;

public interface TimeMillisSource extends androidx.compose.foundation.layout.BoxScope {
    long getMillis();
}
