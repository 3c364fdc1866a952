package unnamed;

public final class CharRange extends f90 implements xb0 {

    public static final CharRange EMPTY = new CharRange('\u0001', '\u0000');
    public static final Companion Companion = new Companion(null);

    public CharRange(char start, char endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CharRange) {
            if (!(isEmpty() && ((CharRange) obj).isEmpty()) && (c() != ((CharRange) obj).c()
                    || d() != ((CharRange) obj).d())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public Character b() {
        return Character.valueOf(d());
    }

    @Override
    public Character getStart() {
        return Character.valueOf(c());
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (c() * 31) + d();
    }

    public boolean isEmpty() {
        return m03.h(c(), d()) > 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(c());
        stringBuilder.append("..");
        stringBuilder.append(d());
        return stringBuilder.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(u01 $constructor_marker) {
            this();
        }
    }
}
