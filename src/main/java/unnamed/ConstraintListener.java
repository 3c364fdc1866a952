/*
 * Callback contract for constraint layout events: anchor changes, widget additions and layout
 * completion.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public interface ConstraintListener {
    void onAnchorChanged(androidx.constraintlayout.core.widgets.ConstraintAnchor target);

    void onLayoutDone();

    void onWidgetAdded(ConstraintWidget constraintWidget);
}
