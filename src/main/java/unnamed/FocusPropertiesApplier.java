/*
 * A modifier node provider that can also write settings into Compose FocusProperties.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;

public interface FocusPropertiesApplier extends ModifierNodeProvider {
    void applyFocusProperties(FocusProperties focusProperties);
}
