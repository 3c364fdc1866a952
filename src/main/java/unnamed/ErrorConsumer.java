package unnamed;

public abstract class ErrorConsumer implements ActionHandler {

    /**
     * Subclasses decide how the failure is reported or recovered.
     */
    public abstract void handleError(Throwable error);
}
