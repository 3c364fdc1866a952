/*
 * Static wrappers that pass their arguments unchanged to ChannelsKt__ChannelsKt.a and
 * ChannelCancellation.a; offerValue returns that call's result.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelsKt__ChannelsKt;

public abstract class ChannelUtilsKt {
    public static final Object offerValue(SendChannel channel, Object value) {
        return ChannelsKt__ChannelsKt.a(channel, value);
    }

    public static final void cancelWithCause(ReceivingChannel receiver, Throwable error) {
        ChannelCancellation.a(receiver, error);
    }
}
