/*
 * Compose modifier element exposing a MilestoneViewModel2 key and an untyped value.
 */
package unnamed;

public interface KeyValuePair extends androidx.compose.ui.Modifier.Element {
    MilestoneViewModel2 getKey();
    Object getValue();
}
