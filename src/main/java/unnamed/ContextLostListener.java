/*
 * Declares one callback, reset, taking no arguments and returning nothing.
 */
package unnamed;

public interface ContextLostListener {

    void reset();
}
