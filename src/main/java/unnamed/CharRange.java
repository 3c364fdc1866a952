package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.CharProgression;
import kotlin.ranges.ClosedRange;

public final class CharRange extends CharProgression implements ClosedRange {

    public static final CharRange EMPTY = new CharRange('\u0001', '\u0000');
    public static final Companion Companion = new Companion(null);

    public CharRange(char start, char endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CharRange) {
            if (!(isEmpty() && ((CharRange) obj).isEmpty()) && (getFirst() != ((CharRange) obj).getFirst()
                    || getLast() != ((CharRange) obj).getLast())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public Character getEndInclusive() {
        return Character.valueOf(getLast());
    }

    @Override
    public Character getStart() {
        return Character.valueOf(getFirst());
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (getFirst() * 31) + getLast();
    }

    public boolean isEmpty() {
        return Intrinsics.compare(getFirst(), getLast()) > 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getFirst());
        stringBuilder.append("..");
        stringBuilder.append(getLast());
        return stringBuilder.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
