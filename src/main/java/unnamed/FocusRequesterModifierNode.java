/*
 * Modifier node that is registered with its FocusRequester only while attached: onAttach calls
 * b(this) on the requester's d() after the super call, and onDetach calls s(this) before it.
 * Replacing the requester through the setter does not move an existing registration.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

public final class FocusRequesterModifierNode extends androidx.compose.ui.Modifier.Node implements FocusRequesterNode {
    public FocusRequester focusRequester;
    public FocusRequesterModifierNode(FocusRequester focalRect) {
        this.focusRequester = focalRect;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        this.focusRequester.d().b(this);
    }

    @Override
    public void onDetach() {
        this.focusRequester.d().s(this);
        super.onDetach();
    }

    public final FocusRequester getFocusRequester() {
        return this.focusRequester;
    }

    public final void setFocusRequester(FocusRequester focusRequester) {
        this.focusRequester = focusRequester;
    }
}
