/*
 * Builds a channel from a capacity code, an overflow policy and an optional undelivered-element
 * handler. It picks either a plain BufferedChannel or a ConflatedBufferedChannel that drops
 * elements when full. The $default entry fills in omitted arguments from a bit mask, then
 * delegates to createChannel.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

public abstract class ChannelFactory {
    /**
     * Each set bit replaces one argument with its default: bit 1 sets capacity to 0, bit 2 sets
     * the policy to SUSPEND, and bit 4 sets the handler to null. For example, mask 3 with no
     * handler gives BufferedChannel(0, null).
     */
    public static MessageChannel createChannel$default(int capacity, BufferOverflow bufferOverflow, Constraints function1, int mask, Object unused) {
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        if ((mask & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((mask & 4) != 0) {
            function1 = null;
        }
        return ChannelFactory.createChannel(capacity, bufferOverflow, function1);
    }

    /**
     * -2 and -1 are special codes; any other value except Integer.MAX_VALUE is used as a buffer
     * size. SUSPEND gives a BufferedChannel for every code but -1, while any other policy gives a
     * size-1 ConflatedBufferedChannel for codes -2 and 0.
     */
    public static final MessageChannel createChannel(int capacity, BufferOverflow onBufferOverflow, Constraints onUndeliveredElement) {
        if (capacity == -2) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                capacity = MessageChannel.Defaults.getDefaultCapacity();
                return new BufferedChannel(capacity, onUndeliveredElement);
            }
            return new ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement);
        } else if (capacity == -1) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                // -1 with SUSPEND keeps only the newest element: a single slot that drops the
                // oldest entry.
                return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement);
            }
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        } else if (capacity == 0) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new BufferedChannel(0, onUndeliveredElement);
            }
            return new ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement);
        } else if (capacity != Integer.MAX_VALUE) {
            // For example, capacity 5 with DROP_LATEST gives ConflatedBufferedChannel(5,
            // DROP_LATEST, handler), and with SUSPEND it gives BufferedChannel(5, handler).
            return onBufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(capacity, onUndeliveredElement) : new ConflatedBufferedChannel(capacity, onBufferOverflow, onUndeliveredElement);
        } else {
            // Integer.MAX_VALUE ignores the overflow policy and always builds a BufferedChannel of
            // that capacity.
            return new BufferedChannel(Integer.MAX_VALUE, onUndeliveredElement);
        }
    }
}
