package unnamed;
import kotlin.enums.EnumEntries;

import java.util.List;

/**
 * A raw List that can also be reset through Resettable.
 */
public interface EnumEntries extends List, Resettable {
}
