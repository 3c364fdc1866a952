/*
 * A Compose modifier element that receives a long timestamp through setTimestamp.
 */
package unnamed;

public interface TimeListener extends androidx.compose.ui.Modifier.Element {
    void setTimestamp(long j);
}
