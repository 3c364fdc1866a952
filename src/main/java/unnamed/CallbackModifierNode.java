/*
 * Forwards each input passed to onInput straight to a replaceable Kotlin function; setCallback
 * swaps that function in place, so the node itself can be kept.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackModifierNode extends androidx.compose.ui.b.c implements InputReceiver {
    public Function1 callback;

    public CallbackModifierNode(Function1 callback) {
        this.callback = callback;
    }

    public final void setCallback(Function1 newCallback) {
        this.callback = newCallback;
    }

    @Override
    public void onInput(NodeInput input) {
        callback.invoke(input);
    }
}
