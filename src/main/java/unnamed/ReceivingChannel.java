package unnamed;

import java.util.concurrent.CancellationException;

/**
 * receive takes a continuation and may suspend. tryReceive takes none.
 */
public interface ReceivingChannel {
    ReceiveIterator iterator();

    void cancel(CancellationException cause);

    Object receive(Continuation2 continuation2);

    Object tryReceive();
}
