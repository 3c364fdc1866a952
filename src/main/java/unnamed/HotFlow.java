/*
 * A Flow subtype that redeclares collect, taking a collector and a continuation, and adds nothing
 * else.
 */
package unnamed;

public interface HotFlow extends Flow
{
	@Override
	Object collect(FlowCollector collector, Continuation continuation);
}
