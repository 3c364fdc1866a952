package unnamed;

import io.grpc.MethodDescriptor;
import io.grpc.c;

/**
 * A factory for creating new {@link c} instances
 */
public interface ClientCallFactory {
	/**
	 * Each invocation should return a new instance, per the factory contract.
	 */
	c newCall(MethodDescriptor method, io.grpc.b options, CallContext context);
}
