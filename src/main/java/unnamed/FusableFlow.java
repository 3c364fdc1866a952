/*
 * Declares a flow that can merge a new coroutine context, buffer capacity and overflow policy into
 * itself. FuseDefaults fills in the arguments a caller leaves out.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FusableFlow extends Flow {

    Flow fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow);

    abstract class FuseDefaults {
        // Fills in the default arguments of fuse() selected by the bit mask.
        public static Flow fuse(FusableFlow fusableFlow, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow, int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which is rejected.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Bits 1, 2 and 4 replace the context, capacity and overflow. For example, mask 6
            // keeps the passed context but uses capacity −3 and SUSPEND.
            if ((mask & 1) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            if ((mask & 2) != 0) {
                capacity = -3;
            }
            if ((mask & 4) != 0) {
                bufferOverflow = BufferOverflow.SUSPEND;
            }
            return fusableFlow.fuse(coroutineContext, capacity, bufferOverflow);
        }
    }
}
