/*
 * The receiving side of a channel: iterate, cancel with a cause, receive through a continuation,
 * or call tryReceive, which takes no continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ReceivingChannel {
    kotlinx.coroutines.channels.ChannelIterator iterator();

    void cancel(CancellationException cause);

    Object receive(kotlin.coroutines.Continuation continuation2);

    Object tryReceive();
}
