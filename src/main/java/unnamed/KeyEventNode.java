/*
 * Holds two optional key handlers, stored in fields of type Constraints, and routes key events to
 * them: onKeyDown goes to onPreKeyEvent and onKeyUp goes to onKeyEvent. Each event is wrapped with
 * KeyEventBox.box before the handler is called, and the handler's result is cast to Boolean. A
 * missing handler yields false. The setters swap a handler, and the next event uses the new one.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventNode extends androidx.compose.ui.b.c implements KeyEventHandler {
    public Constraints onPreKeyEvent;
    public Constraints onKeyEvent;

    public KeyEventNode(Constraints constraints, Constraints constraints2) {
        onPreKeyEvent = constraints;
        onKeyEvent = constraints2;
    }

    public final void setOnPreKeyEvent(Constraints constraints) {
        onPreKeyEvent = constraints;
    }

    public final void setOnKeyEvent(Constraints constraints) {
        onKeyEvent = constraints;
    }

    @Override
    public boolean onKeyUp(final KeyEvent event) {
        boolean invoke;
        if (this.onKeyEvent != null) {
            // A handler returning anything but a Boolean fails here with a ClassCastException.
            invoke = ((Boolean)this.onKeyEvent.invoke(KeyEventBox.box(event))).booleanValue();
        }
        else {
            invoke = false;
        }
        return invoke;
    }

    @Override
    public boolean onKeyDown(final KeyEvent event) {
        boolean invoke;
        if (this.onPreKeyEvent != null) {
            invoke = ((Boolean)this.onPreKeyEvent.invoke(KeyEventBox.box(event))).booleanValue();
        }
        else {
            invoke = false;
        }
        return invoke;
    }
}
