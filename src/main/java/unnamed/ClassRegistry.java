/*
 * Maps data classes to EncodeStrategyProvider values, kept in a list searched in registration
 * order; register and find both lock on the registry instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ClassRegistry {
  public final List<Entry> entries = new ArrayList<>();

  public synchronized void register(Class<?> dataClass, EncodeStrategyProvider encodeStrategyProvider) {
    entries.add(new Entry(dataClass, encodeStrategyProvider));
  }

  /**
   * The first match wins, and matching uses isAssignableFrom, so an entry for a supertype also
   * serves its subclasses and hides later entries for them; returns null when nothing matches.
   */
  public synchronized EncodeStrategyProvider find(Class<?> dataClass) {
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      Entry entry = entries.get(i);
      if (entry.matches(dataClass)) {
        return entry.value;
      }
    }
    return null;
  }

  public static final class Entry {
    public final Class<?> type;
    public final EncodeStrategyProvider value;

    public Entry(Class<?> type, EncodeStrategyProvider value) {
      this.type = type;
      this.value = value;
    }

    public boolean matches(Class<?> other) {
      return type.isAssignableFrom(other);
    }
  }
}
