package unnamed;

public interface Transformer2 {

    /**
     * Both the arguments and the result are untyped at this interface.
     */
    Object transform(Function2 action, Continuation2 next);
}
