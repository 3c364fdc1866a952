/*
 * Defines four int event types, 1 to 4, by passing each literal through identity, which returns it
 * unchanged. Getters exist only for the first, second and fourth types, both as statics and on
 * Companion, which forwards to them. matches compares two values with ==, so any int equal to a
 * type's value matches it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EventTypes {
    public static final int TYPE_ONE = EventTypes.identity(1);
    public static final int TYPE_TWO = EventTypes.identity(2);
    public static final int TYPE_THREE = EventTypes.identity(3);
    public static final int TYPE_FOUR = EventTypes.identity(4);
    public static final Companion companion = new Companion(null);

    public static final int getTypeOne() {
        return EventTypes.TYPE_ONE;
    }

    public static final int getTypeTwo() {
        return EventTypes.TYPE_TWO;
    }

    public static final int getTypeFour() {
        return EventTypes.TYPE_FOUR;
    }

    public static int identity(int value) {
        return value;
    }

    public static final boolean matches(int lhs, int rhs) {
        return lhs == rhs;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            // Delegates to the no-arg constructor; the marker argument is ignored.
            this();
        }

        public Companion() {
            super();
        }

        public final int getTypeOne() {
            return EventTypes.getTypeOne();
        }

        public final int getTypeTwo() {
            return EventTypes.getTypeTwo();
        }

        public final int getTypeFour() {
            return EventTypes.getTypeFour();
        }
    }

}
