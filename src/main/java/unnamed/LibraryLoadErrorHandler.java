package unnamed;

/** This is to define how a caller might want to handle unsatisfied link errors. */
public interface LibraryLoadErrorHandler {
    /**
     * Gets the link error and the caller's reader array; the boolean is the handler's answer.
     */
    boolean recover(UnsatisfiedLinkError error, ThreadedReader[] drainers);
}
