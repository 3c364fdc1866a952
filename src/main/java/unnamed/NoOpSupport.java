/*
 * Offers a static method that takes a flow collector and does nothing with it.
 */
package unnamed;

public abstract class NoOpSupport {
    public static final void ignore(kotlinx.coroutines.flow.FlowCollector flowCollector) {
    }
}
