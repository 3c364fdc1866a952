package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.dao.IListItem;

import java.util.ArrayList;

/** Presenter of a simple list screen: holds the rows the screen shows. */
public interface ListLifecycle extends Lifecycle2 {
    ArrayList<IListItem> getItems();

    /** The default start and stop, which do nothing. */
    final class DefaultImpls {
        public static void start(ListLifecycle lifecycle) {
        }

        public static void stop(ListLifecycle lifecycle) {
        }
    }
}
