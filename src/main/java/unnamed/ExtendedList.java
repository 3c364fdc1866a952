package unnamed;

import java.util.List;

/**
 * A raw List that can also be reset through Resettable.
 */
public interface ExtendedList extends List, Resettable {
}
