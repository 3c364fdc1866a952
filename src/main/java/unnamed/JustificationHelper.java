/*
 * Passes a justification mode unchanged to a StaticLayout.Builder; the shared INSTANCE holds no
 * state.
 */
package unnamed;

import android.text.StaticLayout;

public final class JustificationHelper {
    public static final JustificationHelper INSTANCE = new JustificationHelper();

    public static final void setJustification(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
