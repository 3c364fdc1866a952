/*
 * Three callbacks, one for each outcome a caller can report: accept, decline or dismiss.
 */
package unnamed;

public interface StepCallback {
    void onAccept();

    void onDecline();

    void onDismiss();
}
