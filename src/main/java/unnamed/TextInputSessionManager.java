/*
 * Tracks at most one active text input session over a platform input service. startInput starts
 * platform input and makes a new session current, replacing any earlier one. endSession ends
 * platform input only when the given session is still the current one.
 */
package unnamed;

import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.concurrent.atomic.AtomicReference;

public class TextInputSessionManager {

    public final AtomicReference<ActiveInputSession> currentSession;
    public final TextInputPlatform inputService;

    public TextInputSessionManager(TextInputPlatform inputService) {
        this.inputService = inputService;
        this.currentSession = new AtomicReference<>(null);
    }

    public final ActiveInputSession getCurrentSession() {
        return currentSession.get();
    }

    public final void stopInput() {
        inputService.stopInput();
    }

    public final void stopInputIfSession() {
        if (getCurrentSession() != null) {
            // Acts only when a session is current; stopInput above calls the service either way.
            inputService.stopActiveInput();
        }
    }

    public ActiveInputSession startInput(
            TextFieldValue value,
            ImeOptions imeOptions,
            UnaryCallback onEditCommand,
            UnaryCallback onImeActionPerformed
    ) {
        inputService.startInput(value, imeOptions, onEditCommand, onImeActionPerformed);
        ActiveInputSession session = new ActiveInputSession(this, inputService);
        currentSession.set(session);
        return session;
    }

    public void endSession(ActiveInputSession session) {
        // An identity compare-and-set: ending a session that was already replaced or ended does
        // nothing, so a stale session cannot stop newer input.
        if (currentSession.compareAndSet(session, null)) {
            inputService.endInput();
        }
    }
}
