/*
 * Base class that sets BaseDispatcher's constructor argument to false for every subclass.
 */
package unnamed;

public abstract class NonDispatchingBase extends BaseDispatcher {
    protected NonDispatchingBase() {
        super(false);
    }
}
