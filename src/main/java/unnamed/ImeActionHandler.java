/*
 * Dispatches IME actions for a text field. onImeAction looks up a handler in keyboardActions for
 * the action and invokes it with this object as its scope. When no handler is set, it falls back
 * to runDefaultAction, which moves focus for two actions, hides the software keyboard for one, and
 * does nothing for the rest. focusManager and keyboardActions are late-initialized, so their
 * setters must be called before actions arrive, otherwise the getters throw.
 */
package unnamed;

import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.text.input.ImeAction;
import kotlin.jvm.internal.Intrinsics;

public final class ImeActionHandler implements ImeActionScope {
    /**
     * May be null, in which case the hide action is simply skipped.
     */
    public final SoftwareKeyboardController softwareKeyboardController;
    public FocusManager focusManager;
    public androidx.compose.foundation.text.KeyboardActions keyboardActions;

    public ImeActionHandler(SoftwareKeyboardController softwareKeyboardController) {
        this.softwareKeyboardController = softwareKeyboardController;
    }

    @Override
    public void runDefaultAction(int imeAction) {
        ImeAction.Companion companion = ImeAction.Companion;

        if (ImeAction.l(imeAction, companion.d())) {
            getFocusManager().f(FocusDirection.Companion.e());
        } else if (ImeAction.l(imeAction, companion.f())) {
            getFocusManager().f(FocusDirection.Companion.f());
        } else if (ImeAction.l(imeAction, companion.b())) {
            SoftwareKeyboardController keyboardController = this.softwareKeyboardController;
            if (keyboardController != null) {
                keyboardController.hide();
            }
        } else if (ImeAction.l(imeAction, companion.c())
                || ImeAction.l(imeAction, companion.g())
                || ImeAction.l(imeAction, companion.h())
                || ImeAction.l(imeAction, companion.a())
                || ImeAction.l(imeAction, companion.e())) {
            // These actions have no default behaviour.
        }
    }

    public final FocusManager getFocusManager() {
        FocusManager focusManager = this.focusManager;
        if (focusManager != null) {
            return focusManager;
        }
        // throwUninitializedPropertyAccessException always throws, so the return below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("focusManager");
        return null;
    }

    public final androidx.compose.foundation.text.KeyboardActions getKeyboardActions() {
        androidx.compose.foundation.text.KeyboardActions keyboardActions = this.keyboardActions;
        if (keyboardActions != null) {
            return keyboardActions;
        }
        Intrinsics.throwUninitializedPropertyAccessException("keyboardActions");
        return null;
    }

    /**
     * Actions that map to a KeyboardActions slot take that slot's handler. A null slot falls back
     * to runDefaultAction.
     */
    public final void onImeAction(int imeAction) {
        Function1 handler = null;
        ImeAction.Companion companion = ImeAction.Companion;
        if (ImeAction.l(imeAction, companion.b())) {
            handler = getKeyboardActions().b();
        } else if (ImeAction.l(imeAction, companion.c())) {
            handler = getKeyboardActions().c();
        } else if (ImeAction.l(imeAction, companion.d())) {
            handler = getKeyboardActions().d();
        } else if (ImeAction.l(imeAction, companion.f())) {
            handler = getKeyboardActions().e();
        } else if (ImeAction.l(imeAction, companion.g())) {
            handler = getKeyboardActions().f();
        } else if (ImeAction.l(imeAction, companion.h())) {
            handler = getKeyboardActions().g();
        } else if (!ImeAction.l(imeAction, companion.a()) && !ImeAction.l(imeAction, companion.e())) {
            throw new IllegalStateException("invalid ImeAction".toString());
        }

        if (handler != null) {
            // The handler receives this object as its ImeActionScope argument.
            handler.invoke(this);
        } else {
            runDefaultAction(imeAction);
        }
    }

    /**
     * Must be set before any action reaches focus movement in runDefaultAction.
     */
    public final void setFocusManager(FocusManager focusManager) {

        this.focusManager = focusManager;
    }

    /**
     * Must be set before the first onImeAction call, since every action path reads it.
     */
    public final void setKeyboardActions(androidx.compose.foundation.text.KeyboardActions keyboardActions) {
        this.keyboardActions = keyboardActions;
    }
}
