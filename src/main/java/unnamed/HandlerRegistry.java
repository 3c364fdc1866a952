/*
 * Keeps TypeHandlers in registration order and returns the first one whose registered type equals,
 * or is a supertype of, the queried class. Both methods synchronize on the registry, so
 * registrations and lookups on the shared list do not interleave.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HandlerRegistry {
    public final List<HandlerEntry> handlers = new ArrayList<>();

    public static final class HandlerEntry {
        public final TypeHandler handler;
        public final Class<?> type;

        public HandlerEntry(Class<?> type, TypeHandler handler) {
            this.type = type;
            this.handler = handler;
        }

        public boolean matches(Class<?> clazz) {
            return this.type.isAssignableFrom(clazz);
        }
    }

    public synchronized void register(Class<?> type, TypeHandler typeHandler) {
        this.handlers.add(new HandlerEntry(type, typeHandler));
    }

    /**
     * Earlier registrations win. An entry for a broad type such as Object hides every later entry
     * for each class it matches. Returns null when no entry matches.
     */
    public synchronized TypeHandler findHandler(Class<?> typeClass) {
        for (HandlerEntry handlerEntry : this.handlers) {
            if (handlerEntry.matches(typeClass)) {
                return handlerEntry.handler;
            }
        }
        return null;
    }
}
