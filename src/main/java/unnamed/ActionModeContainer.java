package unnamed;

import androidx.appcompat.view.ActionMode;

/**
 * A mutable holder for one ActionMode, null until it is set and then read or replaced through its
 * accessors.
 */
public final class ActionModeContainer {
    public ActionMode state;

    public final ActionMode getState() {
        return this.state;
    }

    public final void setState(ActionMode actionMode) {
        this.state = actionMode;
    }
}
