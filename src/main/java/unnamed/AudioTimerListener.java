package unnamed;

/**
 * Listener of the sounds sleep timer run by BabyAudioManager: each tick while sound plays updates
 * the shown time, and the end of the set duration resets it.
 */
public interface AudioTimerListener {
    void updateTimerText();

    void resetTimer();
}
