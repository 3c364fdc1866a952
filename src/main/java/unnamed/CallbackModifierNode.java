package unnamed;

public final class CallbackModifierNode extends androidx.compose.ui.b.c implements InputReceiver {
    public ActionHandler callback;

    public CallbackModifierNode(ActionHandler callback) {
        this.callback = callback;
    }

    public final void setCallback(ActionHandler newCallback) {
        this.callback = newCallback;
    }

    @Override
    public void onInput(NodeInput input) {
        // Reads the field on every input, so a callback swapped in by setCallback applies from the
        // next input on.
        callback.invoke(input);
    }
}
