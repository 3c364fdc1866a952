package unnamed;

public interface MultiWindowHost {
    /**
     * Register and remove the same listener instance.
     */
    void addOnMultiWindowModeChangedListener(ValueConsumer listener);

    void removeOnMultiWindowModeChangedListener(ValueConsumer listener);
}
