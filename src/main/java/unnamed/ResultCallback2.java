package unnamed;

public interface ResultCallback2 {
    /**
     * Reports a code with the previous and new handler and a listener.
     */
    void onResult(int code, ActionHandler oldValue, ActionHandler newValue, Function4 listener);
}
