/*
 * Field-injection helper that writes the EventBusWrapper straight into the DownloadReceiver's
 * eventBusWrapper field, replacing any earlier value.
 */
package unnamed;

import com.hp.babyplus.baby20.utils.DownloadReceiver;
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper;

public abstract class DownloadReceiverInjector {
    public static void injectEventBus(DownloadReceiver downloadReceiver, EventBusWrapper eventBusWrapper) {
        downloadReceiver.eventBusWrapper = eventBusWrapper;
    }

}
